// Stand-in for the CAS waterfall-side name of AgentsManager: the waterfall's member names mapped onto it.
package com.cleversolutions.internal.mediation;

import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.mediation.BaseAgent;

public interface InitCallback extends AgentsManager {
    AdSize getSize();

    void logUnit(String message, BaseAgent unit, boolean error);

    void logError(String message, BaseAgent unit);

    void releaseUnit(BaseAgent unit);

    default AdSize getAdSize() {
        return getSize();
    }

    default void onAgentUpdated(BaseAgent agent) {
        releaseUnit(agent);
    }

    default void reportAgentError(String message, BaseAgent agent) {
        logError(message, agent);
    }

    default void logEvent(String message, BaseAgent agent, boolean isDebug) {
        logUnit(message, agent, isDebug);
    }
}

// Stand-in for the CAS waterfall-side name of AgentLoadListener: the waterfall's member names mapped onto it.
package com.cleversolutions.internal.mediation;

import com.cleversolutions.ads.mediation.MediationAgent;

public interface AgentListener extends AgentLoadListener {
    void onAgentLoaded(MediationAgent agent);

    void onAgentFailed(MediationAgent agent);

    default void onLoaded(MediationAgent agent) {
        onAgentLoaded(agent);
    }

    default void onLoadFailed(MediationAgent agent) {
        onAgentFailed(agent);
    }
}

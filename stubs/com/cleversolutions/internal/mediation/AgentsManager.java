// Stand-in for the CAS agents-manager interface that agents report to (Java, so Kotlin reads adType/adSize/context as properties).
package com.cleversolutions.internal.mediation;

import android.content.Context;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.mediation.BaseAgent;
import com.cleversolutions.ads.mediation.MediationAgent;

public interface AgentsManager {
    AdType getAdType();

    AdSize getAdSize();

    Context getContext();

    void onAgentUpdated(BaseAgent agent);

    void reportAgentError(String message, BaseAgent agent);

    void logEvent(String message, BaseAgent agent, boolean isDebug);

    void removeAgent(MediationAgent agent);
}

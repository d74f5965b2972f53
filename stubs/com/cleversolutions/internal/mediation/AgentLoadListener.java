// Stand-in for the CAS agent load listener.
package com.cleversolutions.internal.mediation;

import com.cleversolutions.ads.mediation.MediationAgent;

public interface AgentLoadListener {
    void onLoaded(MediationAgent agent);

    void onLoadFailed(MediationAgent agent);
}

// Stand-in for the CAS banner ad event listener; as an agent load listener a failed agent ends the ad.
package com.cleversolutions.internal.mediation;

import com.cleversolutions.ads.AdInfo;
import com.cleversolutions.ads.mediation.MediationAgent;

public interface AdEventListener extends AgentLoadListener {
    void onAdLoaded(AdInfo ad);

    void onAdEnded(MediationAgent agent);

    void onClicked();

    void onAdHidden(MediationAgent agent);

    void onShown(AdInfo ad);

    void onShowFailed(String message);

    void onComplete();

    void onClosed();

    /** The banner learns of a loaded ad through its attach call. */
    default void onLoaded(MediationAgent agent) {
    }

    /** A failed banner agent has ended: the banner moves on to the next ad. */
    default void onLoadFailed(MediationAgent agent) {
        onAdEnded(agent);
    }
}

// Stand-in for the CAS AdColony agent type (used in a type check only).
package com.cleversolutions.adapters.adcolony

import com.cleversolutions.ads.mediation.MediationAgent

abstract class AdColonyAgent : MediationAgent()

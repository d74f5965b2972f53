// Stand-in for the CAS mediation API names the in-tree mediation files use but do not define.
package com.cleversolutions.ads.mediation

import org.json.JSONObject

class AdapterException(message: String) : Exception(message)

class RemoteFieldMapper

typealias NetworkInfoJson = JSONObject

typealias MediationContextService = ContextService

interface MediationAppOpenAd

typealias AppOpenAd = MediationAppOpenAd

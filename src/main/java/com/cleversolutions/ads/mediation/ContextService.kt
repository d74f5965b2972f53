/*
 * Empty interface with no members; adapters obtain the SDK's instance through
 * MediationAdapter.getContextService.
 */
package com.cleversolutions.ads.mediation

interface ContextService {

}

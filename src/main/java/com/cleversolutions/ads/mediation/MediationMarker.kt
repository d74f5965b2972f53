package com.cleversolutions.ads.mediation

/**
 * Marker interface.
 */
interface MediationMarker

// Stand-in names of in-tree CAS impl classes (the manager, the banner view).
package com.cleversolutions.internal.impl

internal typealias MediationManagerImpl = ManagerImpl
internal typealias CASBannerInternal = BannerView
typealias AdViewContainer = BannerView

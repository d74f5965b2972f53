package app.ui.listeners

import com.cleversolutions.internal.content.ViewContent
import com.cleversolutions.internal.impl.BannerView
import com.cleversolutions.internal.impl.ManagerImpl

/**
 * A banner view's "load next ad" step, run on the worker: hands the banner and its current ad to
 * its manager's banner placement.
 */
internal class BannerLoadTask(
    private val banner: BannerView,
    private val currentAd: ViewContent?
) : Runnable {

    /**
     * A null manager or one that is not a ManagerImpl makes run do nothing.
     */
    override fun run() {
        (banner.manager as? ManagerImpl)?.attachBanner(banner, currentAd)
    }
}

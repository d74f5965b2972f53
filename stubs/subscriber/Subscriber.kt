// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package subscriber

import subscription.Subscription

interface Subscriber {
    val subscriptions: List<Subscription>
}

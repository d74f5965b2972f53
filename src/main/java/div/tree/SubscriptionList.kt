/*
 * Gives Subscriber a plain mutable list of subscriptions that starts empty.
 */
package div.tree

import subscriber.Subscriber
import subscription.Subscription

class SubscriptionList : Subscriber {

    override val subscriptions = ArrayList<Subscription>()
}

/*
 * Hands a fixed cue list to each PlayerListener via onCues, and returns that list from c().
 */
package media

import com.yandex.div.core.view.tabs.a_2
import playback.PlayerListener
import util.ListenerSet

class CuesListener(@JvmField val cues: List<*>) :
    ListenerSet.Event, a_2.g_2 {
    override fun c(): List<*> {
        return cues
    }

    /**
     * Any listener that is not a PlayerListener throws ClassCastException.
     */
    override fun invoke(listener: Any?) {
        (listener as PlayerListener).onCues(cues)
    }
}

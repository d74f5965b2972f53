/*
 * Runs pendingAction at once if the view is already attached, and clears it after running.
 */
package div.tree

import android.view.View

class ViewAttachListener(
    view: View,
    var pendingAction: (() -> Unit)?
) {
    init {
        if (view.isAttachedToWindow) {
            runPending()
        }
    }

    fun runPending() {
        pendingAction?.invoke()
        pendingAction = null
    }
}

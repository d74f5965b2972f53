// Stand-in for DivKit's pending variable observer handle (renamed package), for compilation only.
package variables

import disposables.Disposable

class PendingObserverHandle(val list: MutableList<Any?>, val observer: Any) : Disposable {
    override fun dispose() {}
}

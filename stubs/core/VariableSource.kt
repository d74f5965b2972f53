// Stand-in for DivKit's variable source (renamed package), for compilation only.
package core

import disposables.Disposable
import values.Variable

class VariableSource {
    interface Subscriber {
        fun b(name: String, observer: (Variable) -> Unit): Disposable
    }
}

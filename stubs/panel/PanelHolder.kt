// Stand-in for an SDK panel holder with a state controller (renamed package), for compilation only.
package panel

class PanelHolder(val controller: Controller) {
    class Controller(val state: State) {
        fun update(state: State) {}
    }

    data class State(val value: Boolean)
}

// Stand-in for an SDK dialog with two actions (renamed package), for compilation only.
package panel

class CallbackDialog(val primaryAction: () -> Unit, val secondaryAction: () -> Unit)

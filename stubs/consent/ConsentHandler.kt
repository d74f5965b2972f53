// Stand-in for a consent result handler, for compilation only.
package consent

interface ConsentHandler {
    fun onResult(accepted: Boolean)
}

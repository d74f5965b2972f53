// Stand-in for ExoPlayer's locale-independent string formatter (renamed package), for compilation only.
package media

object MediaFormatter {
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(java.util.Locale.US, format, *args)
}

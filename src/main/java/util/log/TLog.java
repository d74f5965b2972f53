/*
 * Logs through android.util.Log under tags prefixed with "TRuntime.", and writes only when that
 * prefixed tag is loggable at the level used.
 */
package util.log;

import android.util.Log;

public final class TLog {
  public static String prefixTag(String tag) {
    return "TRuntime.".concat(tag);
  }
  public static void logError(String tag, String msg, Exception e) {
    final String prefixedTag = prefixTag(tag);
    if (Log.isLoggable(prefixedTag, Log.ERROR)) {
      Log.e(prefixedTag, msg, e);
    }
  }
  public static void logDebug(String tag, String fmt, Object o) {
    final String prefixedTag = prefixTag(tag);
    if (Log.isLoggable(prefixedTag, Log.DEBUG)) {
      // Formatting runs only after the check passes, so a skipped debug message costs no
      // String.format call.
      Log.d(prefixedTag, String.format(fmt, o));
    }
  }
}

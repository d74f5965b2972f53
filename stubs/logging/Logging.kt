// Stand-in for the CAS log helpers (tagged log lines at a level).
package logging

import android.util.Log

object Logger {
    fun log(tag: String, message: String, level: Int) {
        Log.println(level, "CAS", "$tag $message")
    }
}

object TagLogger {
    fun log(tag: String, message: String, level: Int) = Logger.log(tag, message, level)
}

fun String.printLog(message: String, level: Int) = Logger.log(this, message, level)

fun warnLog(tag: String, message: String, level: Int) = Logger.log(tag, message, level)

// Stand-in for CAS preference helpers under an obfuscated foreign name.
package com.google.android.play.core.assetpacks

import android.content.Context
import android.content.SharedPreferences

object f1_2 {
    @JvmStatic
    fun y(context: Context?): SharedPreferences =
        context!!.getSharedPreferences("com.cleversolutions.ads", Context.MODE_PRIVATE)

    /** True when the preferences were written before (there is something to apply). */
    @JvmStatic
    fun A(editor: SharedPreferences.Editor, prefs: SharedPreferences): Boolean = prefs.all.isNotEmpty()

    @JvmStatic
    fun x(prefs: SharedPreferences, flags: Int) {
        prefs.edit().putInt("enabled_ad_types", flags).apply()
    }

    /** Saves a set value and returns null, or returns the stored value when none is set. */
    @JvmStatic
    fun z(editor: SharedPreferences.Editor, prefs: SharedPreferences, key: String, value: Boolean?): Boolean? {
        if (value != null) {
            editor.putBoolean(key, value)
            return null
        }
        return if (prefs.contains(key)) prefs.getBoolean(key, false) else null
    }
}

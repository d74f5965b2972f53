/*
 * Implements DialogInterface with empty cancel and dismiss bodies; the dismissed and canceled
 * flags change only when callers set them.
 */
package com.cleversolutions.internal.consent

import android.content.DialogInterface

internal class DummyDialog : DialogInterface {

    var dismissed = false
    var canceled = false

    override fun cancel() {
    }

    override fun dismiss() {
    }
}

/*
 * Contract for a host that can be dismissed and that supplies a non-null Context.
 */
package app.adresult;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdHost {
    void dismiss();

    @NonNull
    Context getContext();
}

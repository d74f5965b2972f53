/*
 * Success callback for an app set ID request: it records the ID on the shared IdentityManager and,
 * when the ID is non-empty, also saves it as an appSetId cookie through that manager's repository.
 */
package app.identity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.vungle.warren.model.k_2;

public final class AppSetIdListener implements OnSuccessListener {

    public final IdentityManager identityManager;

    public AppSetIdListener(IdentityManager identityManager) {
        this.identityManager = identityManager;
    }

    @Override
    public final void onSuccess(@NonNull Object obj) {
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
        if (appSetIdInfo != null) {
            String id = appSetIdInfo.getId();
            // This is assigned before the emptiness check, so a null or empty ID still overwrites
            // any earlier value, though it is not saved.
            identityManager.appSetId = id;
            if (!TextUtils.isEmpty(id)) {
                k_2 cookie = new k_2("appSetIdCookie");
                cookie.d(identityManager.appSetId, "appSetId");
                identityManager.repository.x(cookie, null, false);
            }
        }
    }
}

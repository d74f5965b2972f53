// Stand-in for Firebase Messaging's FcmBroadcastProcessor (renamed), for compilation only.
package messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Both methods return null, unlike Firebase Messaging, whose methods return a Task.
 */
public final class BroadcastHandler {
    public static final Object lock = new Object();

    public BroadcastHandler(Context context) {
    }

    public Task process(Intent intent) {
        return null;
    }

    public static Task sendToService(Context context, Intent intent) {
        return null;
    }
}

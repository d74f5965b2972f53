// Stand-in for Firebase Remote Config's fetch step (renamed): fetches nothing.
package fetching;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FetchContinuation implements Continuation {
    public FetchContinuation(com.google.firebase.remoteconfig.internal.a_2 handler, long interval) {
    }

    @Override
    public Object then(Task task) {
        return Tasks.forResult(null);
    }
}

// Stand-in for an R8-merged Remote Config success step (renamed): passes the result on.
package steps;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SuccessStep implements SuccessContinuation {
    public SuccessStep(int kind) {
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(result);
    }
}

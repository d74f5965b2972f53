// Stand-in for an R8-merged Remote Config success step bound to the client (renamed): activates.
package steps;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import remoteconfig.ConfigClient;

public final class BoundSuccessStep implements SuccessContinuation {
    public final ConfigClient client;

    public BoundSuccessStep(ConfigClient client, int kind) {
        this.client = client;
    }

    @Override
    public Task then(Object result) {
        return client.activate();
    }
}

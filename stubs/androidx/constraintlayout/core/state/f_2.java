// Stand-in for an R8-merged lambda class (obfuscated name) used as a gms Continuation, for compilation only.
package androidx.constraintlayout.core.state;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class f_2 implements Continuation {
    public f_2(int kind) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}

// Stand-in for a renamed priority thread factory (renamed package), for compilation only.
package threading;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int threadPriority;
    public StrictMode.ThreadPolicy threadPolicy;
}

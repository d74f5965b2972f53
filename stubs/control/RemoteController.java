// Stand-in for the HTC CIR SDK's RemoteController (renamed package), for compilation only.
package control;

import android.os.Handler;

public class RemoteController {
    public static class UiHandler extends Handler {
    }
}

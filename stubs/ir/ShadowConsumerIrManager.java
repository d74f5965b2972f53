// Stand-in for the device's IR emitter (Robolectric has none): a shadow of ConsumerIrManager that reports an emitter and logs each frame it transmits.
package ir;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    public final List<int[]> frames = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        // Always true, unlike Android, which reports the device hardware.
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        // Records the caller's array itself, with no copy, so later changes to it show here.
        Log.i("ConsumerIr", carrierFrequency + " Hz " + Arrays.toString(pattern));
        frames.add(pattern);
    }
}

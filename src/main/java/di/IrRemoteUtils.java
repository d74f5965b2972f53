package di;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Vibrator;
import com.cleversolutions.ads.mediation.MediationAgent;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.logger.IronSourceError;
import logging.Logger;

/**
 * The app's infrared helpers: the emitter, the frame of a command for a code set, sending it, and
 * the short vibration that answers a control's click.
 */
public final class IrRemoteUtils {
    // Carrier frequency of the frames, in Hz.
    public static final int FREQUENCY = 38000;

    private IrRemoteUtils() {
    }

    public static ConsumerIrManager getIrManager(Context context) {
        return (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * An NEC-style frame, in microseconds of alternating mark and space: a 9 ms leader, then the
     * code set (conf) as address and the command (power 0 on / 1 off, 16-30 temperature, 100/101
     * swing off/on, 201-203 fan, 251-253 mode), each byte followed by its inverse, least
     * significant bit first, and a closing mark.
     */
    public static int[] buildCommand(int conf, int code) {
        // 67 entries: the leader mark and space, then a mark and a space for each of 32 bits, then
        // the closing mark.
        int[] frame = new int[2 + 32 * 2 + 1];
        frame[0] = 9000;
        frame[1] = 4500;
        // Only the low byte of each value is sent. Example: conf 3 and code 0 give 0x03, 0xFC,
        // 0x00, 0xFF.
        int[] bytes = {conf & 0xff, ~conf & 0xff, code & 0xff, ~code & 0xff};
        int i = 2;
        for (int b : bytes) {
            for (int bit = 0; bit < 8; bit++) {
                frame[i++] = 560;
                // A 1 bit has a long space and a 0 bit a short one. For conf 3 the frame starts
                // 1690, 1690, then 560 for the other six bits.
                frame[i++] = ((b >> bit) & 1) == 1 ? 1690 : 560;
            }
        }
        // The final mark bounds the last bit's space.
        frame[i] = 560;
        return frame;
    }

    public static void sendCommand(Context context, int[] frame) {
        getIrManager(context).transmit(FREQUENCY, frame);
    }

    public static void playFeedback(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A 30 ms tick for each click.
        vibrator.vibrate(30);
    }

    /** A CAS log line under the tag at the android.util.Log level. */
    public static void log(String tag, String message, int level) {
        Logger.INSTANCE.log(tag, message, level);
    }

    /** An ironSource load error goes to the agent as a failed load, retried with backoff. */
    public static void reportLoadError(MediationAgent agent, IronSourceError error) {
        // A null error is still reported, with a fixed message.
        MediationAgent.Companion.postDefaultWithDelay(agent,
                error == null ? "Empty error" : error.getErrorMessage(), 0);
    }

    /** An ironSource impression reports its revenue to the agent. */
    public static void reportImpression(MediationAgent agent, ImpressionData data, AdInfo info) {
        // A missing revenue counts as 0.0, so unboxing cannot throw.
        Double revenue = data.getRevenue();
        agent.reportRevenue(revenue != null ? revenue : 0.0, 1);
    }
}

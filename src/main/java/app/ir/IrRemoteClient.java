/*
 * Bridges the app and a bound IR service over Android Messengers. When the system connects the
 * connection field, it stores the service Messenger and sets isBound. It then registers with a
 * random RID under code 1 and tells the UI handler with code 8. Commands go out through
 * sendMessageToService, and each one carries replyMessenger so that replies reach IrReplyHandler.
 * That handler forwards codes 1, 2, 6 and 7 to the UI handler unchanged. Both isBound and service
 * must be set before anything is sent; otherwise the send is only logged.
 */
package app.ir;

import airconditioner.acremote.control.App;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.htc.htcircontrol.HtcIrData;

import control.RemoteController;

import java.util.Arrays;
import java.util.UUID;

public final class IrRemoteClient {

    public Context context = null;
    public Messenger service = null;
    public boolean isBound = false;

    public Handler uiHandler = null;

    public final Messenger replyMessenger =
            new Messenger(new IrReplyHandler());

    public final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = new Messenger(binder);
            Log.w("CIRControl", "onServiceConnected register client");
            isBound = true;

            Bundle bundle = new Bundle();
            UUID rid = UUID.randomUUID();

            bundle.putSerializable("RID", rid);
            sendMessageToService(1, bundle);
            sendMessageToUI(IrRemoteClient.this, 8, null, 0, 0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.w("CIRControl", "onServiceDisconnected");
            service = null;
            isBound = false;
        }
    };

    /**
     * A null host leaves context and uiHandler null, so transmitIRCmd refuses to send and
     * sendMessageToUI only logs.
     */
    public IrRemoteClient(App myHost, final RemoteController.UiHandler uiHandler) {
        if (myHost != null) {
            context = myHost;
            this.uiHandler = uiHandler;
        }
    }

    /**
     * Sets replyTo on every message so the service's answers come back to IrReplyHandler. A
     * RemoteException is printed and that message is not resent.
     */
    public final void sendMessageToService(int what, Bundle data) {
        if (isBound) {
            if (service != null) {
                try {
                    Message msg = Message.obtain(null, what);
                    msg.setData(data);
                    msg.replyTo = replyMessenger;
                    Log.w("CIRControl", "sendMessageToService: " + what);
                    service.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("CIRControl", "sendMessageToService: mService null");
            }
        } else {
            Log.e("CIRControl", "sendMessageToService: mIsBound false");
        }
    }

    /**
     * Static and takes the client explicitly, so the reply handler and the connection callback
     * share one path. arg1 and arg2 are copied into the message, and data is attached only when it
     * is non-null.
     */
    public static void sendMessageToUI(IrRemoteClient client, int what,
            Bundle data, int arg1, int arg2) {
        if (client.uiHandler != null) {
            Message msg = Message.obtain(null, what, arg1, arg2);

            if (data != null)
                msg.setData(data);

            Log.w("CIRControl", "sendMessageToUI: " + what + " and " + arg1 + " and " + arg2);
            client.uiHandler.sendMessage(msg);
        } else {
            Log.e("CIRControl", "sendMessageToUI: mHandler null");
        }
    }

    /**
     * Checks context and binding first, then packs the command, a new RID and the drop flag into
     * one bundle sent under code 4.
     */
    public final void transmitIRCmd(HtcIrData irData, boolean drop) {
        if (context == null || (!isBound)) {
            Log.e("CIRControl",
                    "Cannot transmitIRCmd because null context or not bound yet!");
            return;
        }
        String tag = "Control(L&S): ";

        // Locks on this client so bundles built by concurrent callers are sent one at a time.
        synchronized (this) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Command", irData);
            UUID rid = UUID.randomUUID();
            bundle.putSerializable("RID", rid);

            Log.w("CIRControl", tag + "UUID=" + rid);

            int code = irData.c;
            int devId = irData.d;
            int[] plusPulse = irData.e;
            Log.w("CIRControl", "transmitIRCmd: drop=" + drop + " {" + code + " and " + devId + " and " + Arrays.copyOf(plusPulse, plusPulse.length).length + "}");
            bundle.putBoolean("Drop", drop);
            sendMessageToService(4, bundle);
        }
    }

    public final class IrReplyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Codes 1, 2 and 6 are passed to the UI handler and stop there. Code 7 is passed on
            // and then also reaches the base handler, as does any other code.
            switch (msg.what) {
                case 6:
                    Log.w("CIRControl", "Got <MSG_RET_CANCEL>");
                    sendMessageToUI(IrRemoteClient.this, msg.what, msg.getData(), msg.arg1, msg.arg2);
                    break;

                case 2:
                    Log.w("CIRControl", "Got <MSG_RET_TRANSMIT_IR>");
                    sendMessageToUI(IrRemoteClient.this, msg.what, msg.getData(), msg.arg1, msg.arg2);
                    break;

                case 1:
                    Log.w("CIRControl", "Got <MSG_RET_LEARN_IR>");
                    sendMessageToUI(IrRemoteClient.this, msg.what, msg.getData(), msg.arg1, msg.arg2);
                    break;

                case 7:
                    Log.w("CIRControl", "Got <MSG_RET_DISCARD>");
                    sendMessageToUI(IrRemoteClient.this, msg.what, msg.getData(), msg.arg1, msg.arg2);
                    // falls through to the default handling as well

                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}

package relays;

import purchases.SetupListener;

/**
 * Forwards the end of the billing connection's setup to the start-up listener. kind is kept as
 * given.
 */
public final class SetupRelay implements SetupListener {
    public final int kind;
    public final SetupListener listener;

    /**
     * listener may be null, and kind is stored as given.
     */
    public SetupRelay(SetupListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    /**
     * Calls the listener on the calling thread, once per onComplete.
     */
    @Override
    public final void onComplete() {
        // The start-up listener may be null, and then nothing is notified.
        if (listener != null) {
            listener.onComplete();
        }
    }
}

/*
 * Contract for passing a transport event, with its context and callback, on for delivery.
 */
package app.scheduling;

import androidx.constraintlayout.core.state.e;

import transport.TransportContext;
import transport.TransportEvent;

public interface Dispatcher {
    void dispatch(e callback, TransportContext transportContext, TransportEvent transportEvent);
}

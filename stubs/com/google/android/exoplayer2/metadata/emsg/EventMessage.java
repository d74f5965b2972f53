// Stand-in for ExoPlayer's EventMessage, for compilation only.
package com.google.android.exoplayer2.metadata.emsg;

public final class EventMessage {
    /**
     * All arguments are dropped here; ExoPlayer stores them as fields.
     */
    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
    }
}

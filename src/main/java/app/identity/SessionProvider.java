/*
 * Interface for a session source: timing, nullable app set ID, version, placement and config
 * getters, a listener setter, refresh and release calls, and state flags.
 */
package app.identity;

import androidx.annotation.Nullable;

import com.vungle.warren.z1_2;

public interface SessionProvider {
    double getSessionDuration();

    @Nullable
    String getAppSetId();

    String getVersion();

    String getPlacementId();

    void setListener(z1_2 listener);

    void refresh();

    void release();

    boolean isEnabled();

    boolean isClosed();

    boolean isDebug();

    boolean isReady();

    com.vungle.warren.model.e getConfig();
}

/*
 * Runnable that reads the device's default WebView user agent, hands it to a callback and saves it
 * as a userAgent cookie in the IdentityManager's repository. It takes the context and repository
 * from the manager on each run and tags its logs with LogTag's simple name. Failures are caught
 * and logged, and the callback still gets null when nothing was read.
 */
package app.identity;

import android.content.Context;
import android.util.AndroidRuntimeException;
import android.webkit.WebSettings;

import androidx.core.util.Consumer;

import com.vungle.warren.VungleLogger;
import com.vungle.warren.model.k_2;
import com.vungle.warren.persistence.h_2;
import com.vungle.warren.z1_2;

public final class UserAgentFetcher implements Runnable {

    public final Consumer callback;
    public final IdentityManager identityManager;

    /**
     * The z1_2 argument is stored in a Consumer field, so it must implement Consumer.
     */
    public UserAgentFetcher(IdentityManager identityManager, z1_2 callback) {
        this.identityManager = identityManager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        IdentityManager identityManager = this.identityManager;
        Context context = identityManager.context;
        h_2 repository = identityManager.repository;
        String simpleName = LogTag.class.getSimpleName();
        Consumer consumer = this.callback;
        String defaultUserAgent = null;
        try {
            defaultUserAgent = WebSettings.getDefaultUserAgent(context);
            // The callback gets the value before it is stored. If storing then fails, the catch
            // leaves that value and calls it with null only when no user agent was read.
            consumer.accept(defaultUserAgent);
            k_2 cookie = new k_2("userAgent");
            cookie.d(defaultUserAgent, "userAgent");
            repository.w(cookie);
        } catch (Exception e) {
            // These checks are separate ifs, so an exception of both types would log both
            // messages, while other exceptions log nothing.
            if (e instanceof com.vungle.warren.persistence.c_2.a_2) {
                VungleLogger.d(simpleName, "Ran into database issue");
            }
            if (e instanceof AndroidRuntimeException) {
                VungleLogger.d(simpleName, "WebView could be missing here");
            }
            if (defaultUserAgent == null) consumer.accept(null);
        }
    }
}

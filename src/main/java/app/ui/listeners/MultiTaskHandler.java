/*
 * One class acts as the callback for many unrelated interfaces: source holds the object each
 * callback works on, and kind picks the branch inside apply and invoke. Most interface methods
 * ignore kind and cast source to the type they need, so a handler built with the wrong source
 * throws ClassCastException when called. apply either clears dropped-event rows and stamps the
 * upload time in a database, or, for kind 4, POSTs a gzip-compressed JSON batch and turns the
 * reply into a status, optional redirect URL and wait time.
 */
package app.ui.listeners;

import actions.ActionRunner;

import airconditioner.acremote.control.ui.brand.BrandAdapter;
import airconditioner.acremote.control.ui.brand.BrandFragment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import codec.CodecException;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.navigation.NavigationBarView;
import com.my.target.InstreamResearch;
import com.my.target.b4_2;
import com.my.target.d5_2;
import com.my.target.u2_2;
import com.my.target.v0_2;
import com.my.target.w2_2;
import com.yandex.div.view.tabs.h_2;

import completion.CompletionListener;

import encoding.EncoderConfig;
import encoding.JsonDataEncoder;
import encoding.JsonObjectWriter;

import eventstore.EventStore;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import player.PlayerListener;

import requests.BatchRequest;
import requests.UploadResponse;

import transport.UploadBackend;

import util.log.TLog;

public final class MultiTaskHandler implements BrandAdapter.ChooseListener, Interpolator, CompletionListener, NavigationBarView.OnItemSelectedListener, p_2.a_2, EventStore.DatabaseFunction, ActionRunner.Action, u2_2.b_2, com.my.target.d_2.a_2, v0_2.a_2, h_2.a_2 {
    /**
     * The object a callback acts on; its expected type depends on which interface method is called
     * and, for apply and invoke, on kind.
     */
    public final Object source;
    /**
     * Chooses a branch only in apply (4 uploads, any other value updates the database) and invoke
     * (3 forwards, any other value only checks the argument).
     */
    public final int kind;

    public MultiTaskHandler(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void a(Context context) {
        b4_2.a((b4_2) source, context);
    }

    @Override
    public final Object apply(Object input) {
        // Everything runs inside one try so that any throwable, checked or not, leaves apply
        // through sneakyThrow without apply declaring it.
        try {
            switch (kind) {
                case 0:
                default:
                {
                    EventStore store = (EventStore) source;
                    SQLiteDatabase database = (SQLiteDatabase) input;

                    // Dereferences store so a null source fails with NullPointerException before
                    // any SQL runs.
                    store.getClass();
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock reading is appended straight into the SQL text, and with no WHERE
                    // clause every row is updated; a reading of 12345 makes the statement end
                    // "last_metrics_upload_ms=12345".
                    String sql = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime();
                    database.compileStatement(sql).execute();
                    return null;
                }

                case 4:
                {
                    UploadBackend backend = (UploadBackend) source;
                    UploadBackend.Request request = (UploadBackend.Request) input;
                    // As in the database branch, a null backend fails here before any connection
                    // is opened.
                    backend.getClass();

                    URL url = request.url;
                    Object[] formatArgs = {url};
                    // The INFO level is checked first so the message is formatted only when it
                    // would be written.
                    String tag = TLog.prefixTag("CctTransportBackend");

                    if (Log.isLoggable(tag, Log.INFO)) {
                        String message = String.format("Making request to: %s", formatArgs);
                        Log.i(tag, message);
                    }

                    URLConnection urlConn = request.url.openConnection();
                    HttpURLConnection httpConn = (HttpURLConnection) urlConn;

                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend instance.
                    httpConn.setConnectTimeout(30_000);
                    httpConn.setReadTimeout(backend.readTimeout);
                    httpConn.setDoOutput(true);
                    // Redirects are not followed automatically; 301, 302 and 307 replies are
                    // returned below with their Location so the caller decides whether to resend.
                    httpConn.setInstanceFollowRedirects(false);
                    httpConn.setRequestMethod("POST");
                    httpConn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    // The body is always gzip-compressed JSON, and the server is asked to gzip its
                    // reply, which is undone below only when the reply says so.
                    httpConn.setRequestProperty("Content-Encoding", "gzip");
                    httpConn.setRequestProperty("Content-Type", "application/json");
                    httpConn.setRequestProperty("Accept-Encoding", "gzip");

                    String apiKey = request.apiKey;
                    // A null key leaves the API key header out.
                    if (apiKey != null) {
                        httpConn.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }

                    // getOutputStream opens the connection, so failures to reach the host surface
                    // here and are mapped to status 500 by the catch below.
                    try {
                        // Write data to the connection
                        OutputStream outputStream = httpConn.getOutputStream();
                        // Each nested try closes its stream on failure and attaches any close
                        // error to the original as suppressed, so the first failure is the one
                        // rethrown.
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);

                            try {
                                // Encode the request body as JSON into the gzip stream
                                JsonDataEncoder encoder = backend.encoder;
                                BatchRequest payload = request.payload;
                                OutputStreamWriter outStream = new OutputStreamWriter(gZIPOutputStream);
                                BufferedWriter buffered = new BufferedWriter(outStream);

                                EncoderConfig config = encoder.config;
                                // The writer takes its encoders and null handling from the
                                // backend's encoder config.
                                JsonObjectWriter objectWriter = new JsonObjectWriter(buffered, config.objectEncoders, config.valueEncoders,
                                        config.fallbackEncoder, config.ignoreNullValues);
                                objectWriter.write(payload);
                                objectWriter.finish();
                                // Flushing pushes buffered characters into the gzip stream before
                                // that stream is closed at the end of this block.
                                objectWriter.jsonWriter.flush();
                            } catch (Throwable th) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            // Closing the gzip stream writes its trailer, so it must come before
                            // the underlying output stream is closed.
                            gZIPOutputStream.close();
                        } catch (Throwable th) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        // These exceptions are IOException subclasses, so they are caught before
                        // the IOException clause; an unreachable host yields a synthetic 500 with
                        // no redirect and zero wait.
                        TLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new UploadBackend.Response(500, null, 0L);
                    } catch (CodecException | IOException e2) {
                        // Any other write or encoding failure becomes a synthetic 400; errors
                        // after this point, such as from getResponseCode, are not mapped and
                        // propagate through sneakyThrow.
                        TLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new UploadBackend.Response(400, null, 0L);
                    }

                    // Read response status
                    int responseCode = httpConn.getResponseCode();

                    String statusTag = TLog.prefixTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, Log.INFO)) {
                        String statusMessage = String.format("Status Code: %d", responseCode);
                        Log.i(statusTag, statusMessage);
                    }
                    String contentType = httpConn.getHeaderField("Content-Type");
                    TLog.logDebug("CctTransportBackend", "Content-Type: %s", contentType);

                    String contentEncoding = httpConn.getHeaderField("Content-Encoding");
                    TLog.logDebug("CctTransportBackend", "Content-Encoding: %s", contentEncoding);

                    // Only these three codes return a URL; a 302 whose Location holds a valid URL
                    // yields Response(302, thatUrl, 0).
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {

                        String location = httpConn.getHeaderField("Location");
                        URL redirectUrl = new URL(location);
                        return new UploadBackend.Response(responseCode, redirectUrl, 0L);
                    }

                    // Any other non-200 status, e.g. 503, returns Response(503, null, 0) without
                    // reading the body.
                    if (responseCode != 200) {
                        return new UploadBackend.Response(responseCode, null, 0L);
                    }

                    InputStream inputStream = httpConn.getInputStream();
                    UploadBackend.Response ret;
                    try {
                        InputStream responseStream;
                        // The comparison is exact, so only a Content-Encoding of lowercase "gzip"
                        // triggers decompression.
                        if ("gzip".equals(httpConn.getHeaderField("Content-Encoding"))) {
                            responseStream = new GZIPInputStream(inputStream);
                        } else {
                            responseStream = inputStream;
                        }

                        try {
                            InputStreamReader inputReader = new InputStreamReader(responseStream);
                            BufferedReader inputBuff = new BufferedReader(inputReader);
                            // The wait time parsed from the body becomes the result's third field;
                            // a 200 never carries a redirect URL.
                            UploadResponse response = UploadResponse.parse(inputBuff);
                            ret = new UploadBackend.Response(responseCode, null, response.waitMillis);
                        } catch (Throwable th) {
                            if (responseStream != null) {
                                try {
                                    responseStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        if (responseStream != null) {
                            responseStream.close();
                        }
                    } catch (Throwable th3) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable th4) {
                                th3.addSuppressed(th4);
                            }
                        }
                        throw th3;
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return ret;
                }
            }
        } catch (Throwable th) {
            // sneakyThrow always throws, so this throw is never reached; it only tells the
            // compiler that apply cannot fall through.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onChoose(String name) {
        BrandFragment fragment = (BrandFragment) this.source;
        Bundle args = new Bundle();
        args.putString("name", name);
        // The chosen name goes into a Bundle under "name", as in the brand list tap callback.
        fragment.getNavController().navigate(2131361858, args);
    }

    @Override
    public float getInterpolation(float f) {
        // source must be a String naming an easing curve; it is looked up on every call, as
        // nothing is cached here, and the double result is narrowed to float.
        return (float) Easing.getInterpolator((String) source).get(f);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 3:
                // Kind 3 passes source and the argument on to a static method.
                com.applovin.exoplayer2.a.a_2.m((com.applovin.exoplayer2.a.b_2.a_2) this.source,
                        (com.applovin.exoplayer2.a.b_2) obj);
                break;
            default:
                ((PlayerListener) obj).getClass();
                // For other kinds the argument is only cast and dereferenced, so a null or wrongly
                // typed argument throws and anything else does nothing.
                break;
        }
    }

    @Override
    public void onComplete() {
        CompletionListener listener = (CompletionListener) source;
        // A null source makes completion a no-op rather than a NullPointerException.
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void a(com.my.target.o_2 target, String str) {
        // The target argument must also be a w2_2, or the cast fails.
        InstreamResearch.a((InstreamResearch) this.source, (w2_2) target, str);
    }

    @Override
    public void d() {
        ((d5_2.e) source).a();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        NavController navController = (NavController) source;
        // Returns what NavigationUI reports about whether the item's destination was navigated to.
        return NavigationUI.onNavDestinationSelected(menuItem, navController);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler treats the throw as
        // unchecked; the cast is erased at runtime and the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}

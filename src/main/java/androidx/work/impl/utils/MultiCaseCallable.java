/*
 * Runs one of two deferred jobs behind a single Callable, picked by the kind given to the
 * constructor. Kind 0 takes the next alarm manager id from an IdGenerator, and any other kind
 * loads a state object from the file that a FileStorage names. The target must match the kind, or
 * the cast in call throws ClassCastException.
 */
package androidx.work.impl.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import storage.FileStorage;
import storage.StateJsonCodec;

public final class MultiCaseCallable implements Callable {
    public final int kind;
    public final Object target;

    @Override
    public final Object call() throws IOException {
        // 0: next id from the IdGenerator; otherwise the JSON state read from the storage file
        switch (this.kind) {
            case 0:
                return ((IdGenerator) this.target).nextAlarmManagerId();
            default:
                FileStorage storage = (FileStorage) this.target;
                // Holding the storage's monitor keeps this read from interleaving with other code
                // that locks the same FileStorage object.
                synchronized (storage) {
                    FileInputStream stream = null;
                    Object state = null;
                    try {
                        stream = storage.context.openFileInput(storage.fileName);
                        int available = stream.available();
                        byte[] bytes = new byte[available];
                        stream.read(bytes, 0, available);
                        String json = new String(bytes, "UTF-8");
                        state = StateJsonCodec.fromJson(new JSONObject(json));
                    } catch (JSONException | FileNotFoundException e) {
                        // A missing file or text that is not valid JSON gives null instead of an
                        // exception; the stream is still null here if openFileInput itself failed.
                        if (stream != null)
                            stream.close();
                        return null;
                    } catch (Throwable th) {
                        if (stream != null)
                            stream.close();
                        throw th;
                    }
                    stream.close();
                    return state;
                }
        }
    }

    public MultiCaseCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

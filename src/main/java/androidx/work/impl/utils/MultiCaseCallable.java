package androidx.work.impl.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import storage.FileStorage;
import storage.StateJsonCodec;

public final class a_2 implements Callable {
    public final int c;
    public final Object d;

    @Override
    public final Object call() throws IOException {
        // 0: next id from the IdGenerator; otherwise the JSON state read from the storage file
        switch (this.c) {
            case 0:
                return ((IdGenerator) this.d).nextAlarmManagerId();
            default:
                FileStorage storage = (FileStorage) this.d;
                // Locking on the storage object keeps other code that locks it from running during
                // this read.
                synchronized (storage) {
                    FileInputStream stream = null;
                    Object obj = null;
                    try {
                        stream = storage.context.openFileInput(storage.fileName);
                        int available = stream.available();
                        // The buffer is sized from available(), so an empty file gives a
                        // zero-length string.
                        byte[] bytes = new byte[available];
                        stream.read(bytes, 0, available);
                        String s = new String(bytes, "UTF-8");
                        obj = StateJsonCodec.fromJson(new JSONObject(s));
                    } catch (JSONException | FileNotFoundException e) {
                        if (stream != null)
                            stream.close();
                        return null;
                    } catch (Throwable th) {
                        if (stream != null)
                            stream.close();
                        throw th;
                    }
                    stream.close();
                    return obj;
                }
        }
    }

    /**
     * The selector comes second: 0 picks the id task, and any other value reads the storage.
     */
    public a_2(Object object, int n) {
        this.c = n;
        this.d = object;
    }
}

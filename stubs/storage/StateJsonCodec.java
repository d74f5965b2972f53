// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package storage;

import org.json.JSONObject;

public final class StateJsonCodec {
    public static Object fromJson(JSONObject json) {
        return null;
    }
}

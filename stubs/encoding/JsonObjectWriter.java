// Stand-in for the datatransport JSON object encoder context (renamed package), for compilation only.
package encoding;

import android.util.JsonWriter;

import java.io.Writer;
import java.util.Map;

public class JsonObjectWriter {
    public final JsonWriter jsonWriter;

    public JsonObjectWriter(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder,
            boolean ignoreNullValues) {
        jsonWriter = new JsonWriter(writer);
    }

    public void write(Object value) {
    }

    public void finish() {
    }
}

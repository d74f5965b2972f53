// Stand-in for the datatransport JSON encoder configuration (renamed package), for compilation only.
package encoding;

import java.util.Map;

public class EncoderConfig {
    public Map objectEncoders;
    public Map valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}

// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

import media.Bundleable;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import java.util.List;
import z1.ColorInfo;

/**
 * The constructor ignores its builder, so every field keeps its Java default, and CREATOR stays
 * null, unlike ExoPlayer, which copies the builder's values.
 */
public final class Format implements Bundleable {
    public static Bundleable.Creator CREATOR;
    public static Format DEFAULT;
    public String c, d, e;
    public int f, g, h, i;
    public String k;
    public Metadata l;
    public String m, n;
    public int o;
    public long r;
    public int s, t;
    public float u;
    public int v;
    public float w;
    public int y, A, B, C, D, E, F, G;

    public Format(Builder builder) {
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public static final class Builder {
        public String a, b, c;
        public int d, e, f, g;
        public String h;
        public Metadata i;
        public String j, k;
        public int l;
        public List<byte[]> m;
        public DrmInitData n;
        public long o;
        public int p, q;
        public float r;
        public int s;
        public float t;
        public byte[] u;
        public int v;
        public ColorInfo w;
        public int x, y, z, A, B, C, D;
    }
}

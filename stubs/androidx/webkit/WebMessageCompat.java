// Stand-in for androidx.webkit's WebMessageCompat (artifact not served), for compilation only.
package androidx.webkit;

public class WebMessageCompat {
}

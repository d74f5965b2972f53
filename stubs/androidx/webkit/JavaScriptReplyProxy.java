// Stand-in for androidx.webkit's JavaScriptReplyProxy (artifact not served), for compilation only.
package androidx.webkit;

public abstract class JavaScriptReplyProxy {
}

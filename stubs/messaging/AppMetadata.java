// Stand-in for Firebase Messaging's Metadata (renamed), for compilation only.
package messaging;

public final class AppMetadata {
    public String appVersion;

    public void refresh() {
    }
}

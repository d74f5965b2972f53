// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package metadata;

public final class MetadataBuffer {
}

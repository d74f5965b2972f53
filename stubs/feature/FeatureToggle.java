// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package feature;

public interface FeatureToggle {
    boolean isEnabled();
}

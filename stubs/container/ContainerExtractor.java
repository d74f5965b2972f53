// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package container;

import extractor.Extractor;

public final class ContainerExtractor implements Extractor {
}

// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package registry;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

public interface RegistrarProcessor {
    List collectComponents(ComponentRegistrar registrar);
}

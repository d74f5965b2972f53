// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package validation;

import java.util.List;

public interface ListValidator {
    boolean isValid(List list);
}

// Stand-in for DivKit's list validator (obfuscated name), for compilation only.
package g9;

import java.util.List;

public interface j_2 {
    boolean isValid(List list);
}

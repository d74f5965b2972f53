// Stand-in for DivKit's variable registry (renamed package), for compilation only.
package variables;

import values.Variable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VariableRegistry {
    public final Map<String, List<Object>> pendingObservers = new HashMap<>();

    public Variable find(String name) {
        return null;
    }
}

// Stand-in for a JSON tree class (renamed package), for compilation only.
package jsonmodel;

import java.util.List;

public class ObjectNode {
    public List<Node> getArray(String name) {
        return null;
    }

    public Node get(String name) {
        return null;
    }
}

// Stand-in for a JSON tree class (renamed package), for compilation only.
package jsonmodel;

public class Node {
    public ObjectNode asObject() {
        return null;
    }

    public String asString() {
        return null;
    }
}

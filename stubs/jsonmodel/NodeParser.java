// Stand-in for a JSON tree class (renamed package), for compilation only.
package jsonmodel;

public final class NodeParser {
    public static Node parse(String json) {
        return null;
    }
}

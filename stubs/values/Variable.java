// Stand-in for DivKit's variable (renamed package), for compilation only.
package values;

public class Variable {
}

// Stand-in for an ad SDK's result base class (renamed package), for compilation only.
package results;

public class BaseResult {
    public BaseResult(int code, Object payload) {
    }
}

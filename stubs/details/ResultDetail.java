// Stand-in for an ad SDK's result detail class (renamed package), for compilation only.
package details;

public class ResultDetail {
}

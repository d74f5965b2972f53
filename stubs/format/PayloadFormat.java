// Stand-in for the datatransport payload encoding (renamed package), for compilation only.
package format;

public class PayloadFormat {
}

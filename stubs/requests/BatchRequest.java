// Stand-in for the datatransport batched log request (renamed package), for compilation only.
package requests;

public class BatchRequest {
}

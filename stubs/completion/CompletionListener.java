// Stand-in for an SDK completion callback (renamed package), for compilation only.
package completion;

public interface CompletionListener {
    void onComplete();
}

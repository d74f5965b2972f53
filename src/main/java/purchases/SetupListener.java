package purchases;

/**
 * Told when the billing setup at start-up has finished, whether or not billing is supported.
 */
public interface SetupListener {
    /**
     * Runs after setup either way, so implementations must cope with billing unsupported.
     */
    void onComplete();
}

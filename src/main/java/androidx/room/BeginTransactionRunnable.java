package androidx.room;

/**
 * Runs one of two QueryInterceptorDatabase transaction methods on database. A kind of 0 calls
 * beginTransaction, and any other value calls beginTransactionNonExclusive.
 */
public final class BeginTransactionRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ QueryInterceptorDatabase database;

    /**
     * Stores database first and kind second, as given. Nothing is checked here, so a null database
     * fails only when run() calls it.
     */
    public /* synthetic */ BeginTransactionRunnable(QueryInterceptorDatabase database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.database.beginTransaction();
                return;
            default:
                this.database.beginTransactionNonExclusive();
                return;
        }
    }
}

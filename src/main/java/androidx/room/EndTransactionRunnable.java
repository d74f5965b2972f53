package androidx.room;

/**
 * Runs one of two QueryInterceptorDatabase transaction methods on database. A kind of 0 calls
 * endTransaction, and any other value calls setTransactionSuccessful.
 */
public final class EndTransactionRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ QueryInterceptorDatabase database;

    public /* synthetic */ EndTransactionRunnable(QueryInterceptorDatabase database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final void run() {
        // Only 0 ends the transaction. Every other kind, negative ones included, marks it
        // successful instead.
        switch (this.kind) {
            case 0:
                this.database.endTransaction();
                return;
            default:
                this.database.setTransactionSuccessful();
                return;
        }
    }
}

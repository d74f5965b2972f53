package androidx.room;

/**
 * Runs one of two QueryInterceptorDatabase transaction methods on d. A c of 0 calls endTransaction,
 * and any other value calls setTransactionSuccessful.
 */
public final class e implements Runnable {
    public final /* synthetic */ int c;
    public final /* synthetic */ QueryInterceptorDatabase d;

    public /* synthetic */ e(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.c = i;
        this.d = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        int i = this.c;
        QueryInterceptorDatabase queryInterceptorDatabase = this.d;
        switch (i) {
            case 0:
                queryInterceptorDatabase.endTransaction();
                return;
            default:
                queryInterceptorDatabase.setTransactionSuccessful();
                return;
        }
    }
}

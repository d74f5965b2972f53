package androidx.room;

/**
 * Runs one of two QueryInterceptorDatabase transaction methods on d. A c of 0 calls
 * beginTransaction, and any other value calls beginTransactionNonExclusive.
 */
public final class b_2 implements Runnable {
    public final /* synthetic */ int c;
    public final /* synthetic */ QueryInterceptorDatabase d;

    public /* synthetic */ b_2(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.c = i;
        this.d = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        int i = this.c;
        QueryInterceptorDatabase queryInterceptorDatabase = this.d;
        switch (i) {
            case 0:
                queryInterceptorDatabase.beginTransaction();
                return;
            default:
                queryInterceptorDatabase.beginTransactionNonExclusive();
                return;
        }
    }
}

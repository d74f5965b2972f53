package androidx.room;

/**
 * Runs one of two static QueryInterceptorDatabase methods on d. A c of 0 calls n, and any other
 * value calls h.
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
                QueryInterceptorDatabase.n(queryInterceptorDatabase);
                return;
            default:
                QueryInterceptorDatabase.h(queryInterceptorDatabase);
                return;
        }
    }
}

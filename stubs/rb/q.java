// Stand-in for OkHttp's Headers (obfuscated name), for compilation only.
package rb;

public final class q {
    public q(a_2 builder) {
    }

    public a_2 e() {
        return new a_2();
    }

    public static final class a_2 {
        public a_2 f(String name, String value) {
            return this;
        }
    }
}

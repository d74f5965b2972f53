// Stand-in for OkHttp's Request and its builder (obfuscated names), for compilation only.
package rb;

public final class x_2 {
    public Object d;

    public static final class a_2 {
        public final q.a_2 c = new q.a_2();

        public x_2 a() {
            return new x_2();
        }
    }
}

// Stand-in for the DivKit evaluator's argument formatter function, for compilation only.
package evaluation;

import kotlin.jvm.functions.Function1;

public final class ArgumentFormatter implements Function1<Object, CharSequence> {
    public static final ArgumentFormatter INSTANCE = new ArgumentFormatter();

    @Override
    public CharSequence invoke(Object value) {
        return String.valueOf(value);
    }
}

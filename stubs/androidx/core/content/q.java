// Stand-in for an R8-merged lambda class in AndroidX (obfuscated name), for compilation only.
package androidx.core.content;

import androidx.core.util.Predicate;

public final class q<T> implements Predicate<T> {
    private final Predicate<T> predicate;

    public q(Predicate<T> predicate, int kind) {
        this.predicate = predicate;
    }

    @Override
    public boolean test(T t) {
        return Predicate.testNegated(predicate, t);
    }
}

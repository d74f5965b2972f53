package androidx.core.util;

import android.annotation.SuppressLint;

import androidx.core.content.q;

import java.util.Objects;

/**
 * Represents a predicate (boolean-valued function) of one argument.
 *
 * @param <T> the type of input to the predicate
 */
@SuppressLint("UnknownNullness")
public interface Predicate<T> {
    /**
     * Returns {@code true} if the input argument matches the predicate,
     * otherwise {@code false}.
     *
     * @param t the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    boolean test(T t);

    /**
     * Returns a predicate that represents the logical negation of this
     * predicate.
     *
     * @return a predicate that represents the logical negation of this
     * predicate
     */
    @SuppressLint("MissingNullability")
    default Predicate<T> negate() {
        // The 2 selects the variant of q built here.
        return new q(this, 2);
    }

    /**
     * Returns the logical negation of the given predicate's result for the argument.
     */
    static boolean testNegated(Predicate predicate, Object object) {
        return !predicate.test(object);
    }

    /**
     * Returns a predicate that represents the logical AND of two predicates.
     *
     * @param other a predicate that will be logically-ANDed with this
     *              predicate
     * @return a predicate that represents the logical AND of two predicates
     */
    @SuppressLint("MissingNullability")
    default Predicate<T> and(
            @SuppressLint("MissingNullability")
            Predicate<? super T> other) {
        // Checking here makes a null other fail when the combined predicate is built, not later at
        // its first test.
        Objects.requireNonNull(other);
        // Short-circuits, so other is never tested when this predicate returns false.
        return t -> test(t) && other.test(t);
    }

    /**
     * Returns a predicate that represents the logical OR of two predicates.
     *
     * @param other a predicate that will be logically-ORed with this
     *              predicate
     * @return a predicate that represents the logical OR of two predicates
     */
    @SuppressLint("MissingNullability")
    default Predicate<T> or(
            @SuppressLint("MissingNullability")
            Predicate<? super T> other) {
        Objects.requireNonNull(other);
        // Short-circuits, so other is tested only when this predicate returns false.
        return t -> test(t) || other.test(t);
    }

    /**
     * Returns whether the argument is {@code null}.
     */
    static boolean isNull(Object obj) {
        return Objects.isNull(obj);
    }

    /**
     * Returns whether the first argument is equal to the second as specified by
     * {@link Object#equals Object.equals(Object)}; the first argument must not be {@code null}.
     */
    static boolean isEqualTo(Object a, Object b) {
        // Throws NullPointerException when a is null.
        return a.equals(b);
    }

    /**
     * Returns a predicate that tests whether its argument equals the target, or is
     * {@code null} when the target is {@code null}.
     */
    @SuppressLint("MissingNullability")
    static <T> Predicate<T> isEqual(
            @SuppressLint("MissingNullability")
            Object target) {
        // A null target cannot receive equals, so it gets a null check instead. For example,
        // isEqual(null) accepts null and rejects "x". With a non-null target, a null argument
        // gives false under the equals contract.
        return (null == target)
                ? Predicate::isNull
                : object -> target.equals(object);
    }

    /**
     * Returns a predicate that is the negation of the supplied predicate.
     *
     * @return a predicate that is the negation of the supplied predicate
     */
    @SuppressLint("MissingNullability")
    static <T> Predicate<T> not(
            @SuppressLint("MissingNullability")
            Predicate<? super T> target) {
        // Fails with NullPointerException at once for a null target.
        Objects.requireNonNull(target);
        // A predicate over a supertype of T accepts every T, so it can be used as a Predicate<T>.
        return (Predicate<T>) target.negate();
    }
}

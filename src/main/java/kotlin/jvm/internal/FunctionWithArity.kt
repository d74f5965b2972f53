/*
 * Function type that also reports how many parameters it takes.
 */
package kotlin.jvm.internal

internal interface FunctionWithArity<R> : Function<R> {

    fun getArity(): Int
}

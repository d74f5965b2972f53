/*
 * Sealed option type whose presence flag, for Value and Reference, is set by the caller rather
 * than derived from the payload.
 */
package app.option

sealed class Option<T>(val present: Boolean) {

    object Absent : Option<Any?>(false)
    object Present : Option<Any?>(true)

    class Value<T>(val value: T, present: Boolean) : Option<T>(present)
    class Reference<T>(present: Boolean,val reference: String) : Option<T>(present)
}

/*
 * Checks single values and lists with the rule selected by the id passed at construction. f casts
 * its argument to the type its id case expects. Unlike the Int default in HandlerThreadFactory and
 * InputValidator, ids without a case here expect a Double from 0.0 to 1.0. isValid accepts only
 * non-empty lists.
 */
package app.player.validation

import g1.l_2
import g1.o_2
import g9.j_2
import g9.w_2
import app.player.validation.b_2
import y1.m_2

class ValueValidator(private val id: Int) : m_2.a_2, w_2, j_2 {

    constructor(callback: b_2.a_2, loader: l_2, source: o_2, id: Int) : this(id)

    /**
     * Only casts listener to b_2, throwing ClassCastException when it is not one.
     */
    override operator fun invoke(listener: Any) {
        when(id) {
            0->{
                listener as b_2
            }
            else -> {
                listener as b_2
            }
        }

    }

    /**
     * Id 0, for example, needs an Int: 3 passes, -1 fails, and a String throws ClassCastException.
     */
    override fun f(value: Any):Boolean {
        var result: Boolean

        when(id) {
            0 -> {
                result = (value as Int) >= 0
            }
            7 -> {
                result = (value   as Int) >= 0
            }
            8->{
                result = (value   as Int) >= 0
            }
            9->{
                result = (value   as Double) >= 0.0 && value <= 1.0
            }
            10->{
                result = (value   as Int) >= 0
            }
            11->{
                result = (value   as Int) >= 0
            }
            14->{
                result = (value   as String).length >= 1
            }
            18->{
                result = (value   as Int) >= 0
            }
            21->{
                // Id 21 is the only case requiring a strictly positive Int, so 0 fails here.
                result = (value   as Int) > 0
            }
            22->{
                result = (value   as String).length >= 1
            }
            23->{
                result = (value   as Double) >= 0.0 && value <= 1.0
            }
            25->{
                result = (value   as String).length >= 1
            }
            27->{
                result = (value   as Int) >= 0
            }
            else ->{
                // Ids with no case, such as 1 or 5, expect a Double, so an Int argument throws
                // ClassCastException rather than being range-checked.
                result = (value   as Double) >= 0.0 && value <= 1.0
            }
        }

        return result
    }

    /**
     * All branches share one rule: the list must have at least one element.
     */
    override fun isValid(list: List<*>): Boolean {
        val result: Boolean
        when(id) {
            1->{
                result = list.size >= 1
            }
            2->{
                result = list.size >= 1
            }
            3->{
                result = list.size >= 1
            }
            4->{
                result = list.size >= 1
            }
            6->{
                result = list.size >= 1
            }
            13->{
                result = list.size >= 1
            }
            19->{
                result = list.size >= 1
            }
            20->{
                result = list.size >= 1
            }
            24->{
                result = list.size >= 1
            }
            26->{
                result = list.size >= 1
            }
            else -> {
                result = list.size >= 1
            }
        }
        return result
    }



}

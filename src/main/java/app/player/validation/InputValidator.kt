/*
 * Checks single values and lists with rules chosen by the id given at construction, keeping no
 * other state. f casts its argument to the type its id case expects and accepts a non-empty
 * String, a Double from 0.0 to 1.0 or a nonnegative Int. isValid accepts non-empty lists, and
 * invoke only casts its argument to b_2.
 */
package app.player.validation

import g9.j_2
import g9.w_2
import app.player.validation.b_2
import y1.m_2

class InputValidator(private val id:Int):m_2.a_2,w_2, j_2{

    constructor(callback: b_2.a_2, id: Int) : this(id)

    override operator fun invoke(listener: Any) {
        when (id) {
            0 -> {
                listener as b_2
            }
            else -> {
                listener as b_2
            }
        }
    }

    /**
     * Ids 0, 6 and 25 expect a String and ids 8 and 24 a Double; any other id, including ids
     * without a case, expects an Int, and a value of another type throws ClassCastException.
     */
    override fun f(value: Any):Boolean {
        var result: Boolean

        when(id) {
            0-> {
                result = (value   as String).length >= 1
            }
            1->{
                result =(value   as Int) >= 0
            }
            3->{
                result = (value   as Int) >= 0
            }
            6->{
                result = (value   as String).length >= 1
            }
            8->{
                // Inclusive range: 0.5 passes, while 1.5 and -0.5 fail.
                result = (value   as Double) >= 0.0 && (value  as Double) <= 1.0
            }
            13->{
                result = (value   as Int) >= 0
            }
            15->{
                result = (value   as Int) >= 0
            }
            16->{
                result = (value   as Int) >= 0
            }
            22->{
                result = (value   as Int) >= 0
            }
            24->{
                result = (value   as Double) >= 0.0 && (value   as Double) <= 1.0
            }
            25->{
                result = (value   as String).length >= 1
            }
            else-> {
                // Zero is accepted here, as in every Int case of this class.
                result = (value   as Int) >= 0
            }
        }
        return  result
    }

    /**
     * Each branch, default included, returns true only for a list with at least one element.
     */
    override fun isValid(list: List<*>): Boolean {
        val result: Boolean
        when(id) {
            2->{
                result =  list.size >= 1
            }
            4->{
                result =  list.size >= 1
            }
            5->{
                result =  list.size >=  1
            }
            7->{
                result =  list.size >= 1
            }
            9->{
                result =  list.size >= 1
            }
            10->{
                result =  list.size >= 1
            }
            12-> {
                result = list.size >= 1
            }
            14->{
                result = list.size >= 1
            }
            18->{
                result =  list.size >= 1
            }
            19->{
                result =  list.size >= 1
            }
            20 ->{
                result =  list.size >= 1
            }
            21 -> {
                result = list.size >= 1
            }
            26 -> {
                result = list.size >= 1
            }
            27->{
                result =  list.size >= 1
            }
            else ->{
                result =  list.size >= 1
            }
        }
        return  result
    }

}

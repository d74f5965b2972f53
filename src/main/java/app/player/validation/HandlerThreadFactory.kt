/*
 * Checks single values and lists and builds a handler thread, each behaviour picked by the id
 * passed at construction. The object keeps no state besides id, so its methods can be called in
 * any order. f casts its argument to the type its id case expects, isValid checks list size, and
 * get makes a thread.
 */
package app.player.validation

import android.os.HandlerThread
import g9.j_2
import g9.w_2
import app.player.validation.b_2
import k3.n_2
import y0.Strings
import y1.m_2

class HandlerThreadFactory(private val id:Int):m_2.a_2,w_2, j_2,
    n_2 {

    constructor(callback: b_2.a_2, id: Int) : this(id)

    /**
     * Does nothing beyond the cast, which throws ClassCastException for any id when listener is
     * not a b_2.
     */
    override operator fun invoke(listener: Any) {
        when(id) {
            0 -> {
                listener as b_2
            }
            else -> {
                listener as b_2
            }
        }
    }

    /**
     * A value of the wrong type for its id throws ClassCastException rather than returning false;
     * ids without a case, such as 1, use the nonnegative Int check.
     */
    override fun f(value: Any):Boolean {
        var result: Boolean
        when(id){
            0 -> {
                result = (value   as Int) >= 0
            }
            4->{
                result = (value   as Int) >= 0
            }
            5->{
                // Both bounds are inclusive: 0.0 and 1.0 pass, 1.01 and -0.1 fail.
                result = (value   as Double) >= 0.0 && value <= 1.0
            }
            9->{
                result = (value   as String).length >= 1
            }
            12 -> {
                result = (value   as Int) >= 0
            }
            14->{
                result = (value   as Int) >= 0
            }
            15->{
                result = (value   as Int) >= 0
            }
            16->{
                result = (value   as String).length >= 1
            }
            18->{
                result = (value   as String).length >= 1
            }
            19->{
                result = (value   as Int) >= 0
            }
            20->{
                result = (value   as Int) >= 0
            }
            21->{
                // Only id 21 rejects zero: 0 fails here but passes for id 20.
                result = (value   as Int) > 0
            }
            22->{
                result = (value   as Int) >= 0
            }
            25->{
                result = (value   as Int) >= 0
            }
            else -> {
                result = (value   as Int) >= 0
            }
        }
        return result
    }

    /**
     * Every case, the default included, needs at least one element, so an empty list gives false
     * for each id.
     */
    override fun isValid(list: List<*>): Boolean {
        val result: Boolean
        when(id){
            1->{
                result = list.size >= 1
            }
            2->{
                result = list.size >= 1
            }
            7->{
                result = list.size >= 1
            }
            8->{
                result = list.size >= 1
            }
            10 -> {
                result = list.size >= 1
            }
            17->{
                result = list.size >= 1
            }
            23->{
                result = list.size >= 1
            }
            24 -> {
                result = list.size >= 1
            }
            27->{
                result = list.size >= 1
            }
            else ->{
                result = list.size >= 1
            }
        }
        return result;
    }

    override fun get(): Any {
        // Each call returns a new thread that is not started here; its name comes from
        // Strings.format given id and the prefix.
        return HandlerThread(Strings.format(id,"ExoPlayer:MediaCodecAsyncAdapter:"))
    }
}

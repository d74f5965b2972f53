/*
 * Walks an array by index, signalling exhaustion with NoSuchElementException.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

internal class ArrayIterator<T>(
    private val array: Array<T>,
) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so index stays at size after a failed call.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}

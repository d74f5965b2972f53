/*
 * Yields a SparseArrayCompat's values by index, from 0 to size minus 1, without keys.
 */
package div.tree

import androidx.collection.SparseArrayCompat

class SparseArrayIterator<T>(val array: SparseArrayCompat<T>) : Iterator<T> {
    var index = 0

    override fun hasNext(): Boolean {
        return array.size() > index
    }

    override fun next(): T {
        return array.valueAt(index++)
    }
}

/*
 * Lets a SparseArrayCompat's values be walked in for-loops, in index order.
 */
package div.tree

import androidx.collection.SparseArrayCompat

class SparseArrayIterable<T>(val array: SparseArrayCompat<T>) : Iterable<T> {

    override fun iterator(): Iterator<T> {
        return SparseArrayIterator(array)
    }
}

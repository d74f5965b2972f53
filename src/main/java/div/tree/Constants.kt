/*
 * Holds a zero default constant and a private list that can hold no elements.
 */
package div.tree

import java.util.ArrayList

object Constants {
    const val DEFAULT_VALUE = 0
    private val DEFAULT_LIST = ArrayList<Nothing>()
}

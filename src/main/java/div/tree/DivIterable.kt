/*
 * Walks a tree of Div values depth-first as a lazy Sequence, using a stack of Node cursors. A
 * ChildrenNode yields its own div and then each child in turn, and a LeafNode yields its div once.
 * DivTreeIterator pops a cursor when it returns null. It pushes a new cursor for a child that
 * passes p_2.C while the stack is below maxDepth. A div rejected by filter is skipped together
 * with its subtree, and onExit fires once a container has handed out all its children.
 */
package div.tree

import com.android.billingclient.api.p_2
import div.Div

class DivIterable(
    val root: Div,
    val filter: ((Div) -> Boolean)?,
    val onExit: ((Div) -> Unit)?,
    val maxDepth: Int
) : Sequence<Div> {

    interface Node {
        /**
         * A null return marks the cursor as exhausted, and the iterator then pops it.
         */
        fun consume(): Div?
        fun current(): Div
    }

    class ChildrenNode(
        val div: Div,
        val filter: ((Div) -> Boolean)?,
        val onExit: ((Div) -> Unit)?
    ) : Node {
        var children: List<Div>? = null
        var consumed = false
        var index = 0

        override fun current(): Div = div

        override fun consume(): Div? {
            if (!consumed) {
                val filter = this.filter
                // A rejected div makes this node return null at once, so none of its children are
                // visited and onExit is not called for it.
                if (filter != null && !filter(div)) return null
                consumed = true
                return div
            }

            // Children are read on the second consume and then cached. Gallery entries without a
            // div are dropped.
            val children = children ?: run {
                val div = div
                (when (div) {
                    is Div.Rows -> div.div.rows
                    is Div.Tabs -> div.div.tabs
                    is Div.States -> div.div.states
                    is Div.Items -> div.div.items
                    is Div.ItemGroup -> div.div.items.map { it.div }
                    is Div.Gallery -> div.div.gallery.mapNotNull { it.div }
                    // all other kinds of div have no children
                    else -> emptyList()
                }).also {
                    this.children = it
                }
            }

            return if (index < children.size) {
                // With three children, consumes 2 to 4 return them, and the fifth call fires
                // onExit and returns null.
                children[index++]
            } else {
                onExit?.invoke(div)
                null
            }
        }
    }

    /**
     * Yields its div once, with no filter, no children and no onExit.
     */
    class LeafNode(val div: Div) : Node {
        var visited = false

        override fun current(): Div {
            return div
        }

        override fun consume(): Div? {
            if (visited) return null

            visited = true
            return div
        }
    }


    inner class DivTreeIterator(root: Div) : AbstractIterator<Div>() {

        /**
         * The top of the stack is the deepest cursor still producing, and its size is the depth
         * that is compared against maxDepth.
         */
        val stack = ArrayDeque<Node>()

        init {
            stack.addLast(if (p_2.C(root)) {
                ChildrenNode(root, filter, onExit)
            } else {
                LeafNode(root)
            })
        }

        override fun computeNext() {
            val div = advance()
            if (div != null) {
                setNext(div)
            } else {
                done()
            }
        }

        // Returns the next div in depth-first order, or null when the walk is finished.
        fun advance(): Div? {
            val node = stack.lastOrNull() ?: return null
            val div = node.consume()

            if (div == null) {
                stack.removeLast()
                return advance()
            }

            // A child that passes p_2.C gets its own cursor and is yielded by that cursor's first
            // consume, so it is not returned twice. At maxDepth, or when it fails p_2.C, the child
            // is returned here directly and its children are not visited.
            if (div != node.current() && p_2.C(div) && stack.size < maxDepth) {
                stack.addLast(if (p_2.C(div)) {
                    ChildrenNode(div, filter, onExit)
                } else {
                    LeafNode(div)
                })
                return advance()
            }

            return div
        }
    }

    /**
     * Each call builds fresh cursors from root, so the sequence can be iterated again from the
     * start.
     */
    override fun iterator(): Iterator<Div> {
        return DivTreeIterator(root)
    }
}

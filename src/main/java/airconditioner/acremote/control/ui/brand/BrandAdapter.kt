/*
 * Feeds a RecyclerView from a list of ListEntry values. Each BrandNameEntry is drawn as a
 * clickable brand row and each LetterHeaderEntry as a plain label. getItemViewType returns the
 * layout resource ID itself, so onCreateViewHolder compares viewType against that ID to choose the
 * layout to inflate and the holder to wrap it in. onBindViewHolder passes the entry and the shared
 * ChooseListener to the holder's bind, which casts the entry back to the subtype its layout was
 * built for. items is a plain property with no setter logic, so assigning it does not refresh the
 * list by itself.
 */
package airconditioner.acremote.control.ui.brand

import airconditioner.acremote.control.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ui.binding.FrameLabelBinding
import ui.binding.LinearLayoutBinding
import app.ui.listeners.ActionClickListener
import model.ListEntry
import model.ListEntry.BrandNameEntry
import model.ListEntry.LetterHeaderEntry

class BrandAdapter(
    val listener: ChooseListener
): RecyclerView.Adapter<BrandAdapter.BaseViewHolder>() {

    /**
     * A null list counts as empty in getItemCount, but getItemViewType and onBindViewHolder throw
     * IllegalStateException if they are asked for a position while it is null.
     */
    var items: List<ListEntry>? = emptyList()

    class BrandViewHolder(val binding: LinearLayoutBinding) : BaseViewHolder(binding) {
        override fun bind(entry: ListEntry, chooseListener: ChooseListener) {
            // The cast relies on getItemViewType choosing item_brand only for BrandNameEntry; any
            // other subtype here would throw ClassCastException.
            entry as BrandNameEntry
            binding.title.text = entry.brand.name.toString()
            // Clicks on the row go to an ActionClickListener, which receives the listener, this
            // entry and a constant 0.
            binding.container.setOnClickListener(ActionClickListener(chooseListener, entry, 0))
        }
    }

    class LetterViewHolder(val binding: FrameLabelBinding) : BaseViewHolder(binding) {
        override fun bind(entry: ListEntry, chooseListener: ChooseListener) {
            entry as LetterHeaderEntry
            binding.label.text = entry.letter.toString()
        }
    }

    /**
     * Common parent, so the adapter can declare one holder type for both row kinds and call bind
     * without knowing which layout was inflated.
     */
    abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(entry: ListEntry, chooseListener: ChooseListener)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val entry = items?.get(position)
        // This when is an expression with no else, so it compiles only because BrandNameEntry and
        // LetterHeaderEntry cover every ListEntry; the null branch is reached when items is null.
        return when (entry) {
            is BrandNameEntry -> R.layout.item_brand
            is LetterHeaderEntry -> R.layout.item_brands_list_sub_header
            null -> throw IllegalStateException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val entry = items?.get(position) ?: throw IllegalStateException("Unknown view")
        // Both branches make the same call; the split into two layouts was already made in
        // onCreateViewHolder.
        when (entry) {
            is BrandNameEntry -> holder.bind(entry, listener)
            is LetterHeaderEntry -> holder.bind(entry, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType is the layout ID from getItemViewType, so any value other than item_brand falls
        // to the header branch.
        return if (viewType == R.layout.item_brand) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brand, parent, false)
            // If the inflated layout has no view with this ID, the NullPointerException below
            // names the missing resource.
            val title = ViewBindings.findChildViewById<TextView>(view, 2131362000)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362000)
                )
            // The cast throws if the layout's root is not a LinearLayout, and the same root fills
            // two argument slots of the binding.
            val layout = view as LinearLayout
            val binding = LinearLayoutBinding(layout, title, layout)
            BrandViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brands_list_sub_header, parent, false)
            val label = ViewBindings.findChildViewById<TextView>(view, 2131362270)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362270)
                )
            // The header follows the same pattern: the root must be a FrameLayout and the label
            // must exist, or creation fails before a holder is made.
            val binding = FrameLabelBinding(view as FrameLayout, label)
            LetterViewHolder(binding)
        }
    }

    /**
     * One callback shared by every brand row; as a fun interface it can be supplied as a lambda
     * that takes the chosen text.
     */
    fun interface ChooseListener {
        fun onChoose(text: String)
    }
}

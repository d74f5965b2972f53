package airconditioner.acremote.control.ui.brand

import airconditioner.acremote.control.R
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import app.ui.listeners.ClickHandler
import app.ui.listeners.MultiTaskHandler
import base.BaseRemoteFragment
import model.BrandItem
import model.ListEntry
import ui.binding.RecyclerToolbarBinding

/**
 * The brands the app knows, A to Z under letter headers; the search field keeps the brands whose
 * name holds the typed text. Choosing one opens the test screen with its name.
 */
class BrandFragment : BaseRemoteFragment() {
    val adapter = BrandAdapter(MultiTaskHandler(this, 0))

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_brand, null, false)
        return RecyclerToolbarBinding(
            view as LinearLayout, view.findViewById(R.id.brand_list), view.findViewById(R.id.popular_list),
            view.findViewById(R.id.search_list), view.findViewById(R.id.search_input), view.findViewById(R.id.toolbar)
        )
    }

    override fun setupViews() {
        // The full list is set before the adapter is attached, so the first layout already shows
        // every brand.
        adapter.items = entries("")
        (binding as RecyclerToolbarBinding).brandList.adapter = adapter
    }

    override fun bindObservers() {
        val binding = binding as RecyclerToolbarBinding
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 0))
        binding.input.doAfterTextChanged {
            adapter.items = entries(it.toString())
            // Every call replaces the whole list, so all rows are redrawn.
            adapter.notifyDataSetChanged()
        }
    }

    // The sorted brands that contain the query, each new initial preceded by its letter header.
    fun entries(query: String): List<ListEntry> {
        val entries = ArrayList<ListEntry>()
        // Names are sorted in String order, which puts uppercase initials before lowercase ones.
        for (name in resources.getStringArray(R.array.brands).sorted()) {
            // An empty query matches every name. That is how setupViews lists all brands.
            if (!name.contains(query, ignoreCase = true)) continue
            // A header is added when there is no previous brand or its first character differs.
            // The comparison is case-sensitive, so "Acer" and "apple" get separate headers. An
            // empty name in the array throws here.
            if ((entries.lastOrNull() as? ListEntry.BrandNameEntry)?.brand?.name?.first() != name.first()) {
                entries.add(ListEntry.LetterHeaderEntry(name.first()))
            }
            entries.add(ListEntry.BrandNameEntry(BrandItem(name)))
        }
        return entries
    }

    companion object {
        const val initialPosition = 0
    }
}

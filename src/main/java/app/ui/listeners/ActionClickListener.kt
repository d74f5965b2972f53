/*
 * Handles a click with one of four actions chosen by kind. It can report a chosen brand name,
 * delete the current remote and close a popup, or forward an item click with its tagged info and
 * meta. Any other kind closes a billing dialog and finishes the activity. The two constructor
 * values carry the objects the chosen action needs.
 */
package app.ui.listeners

import airconditioner.acremote.control.R
import airconditioner.acremote.control.ui.activites.MainActivity
import airconditioner.acremote.control.ui.brand.BrandAdapter
import airconditioner.acremote.control.ui.control.ControlFragment
import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.sdk.billinglibrary.BillingDialog
import billing.BillingHelper
import model.ListEntry
import p5.ItemInfo
import p5.ItemMeta
import s5.AttachedClickHandler
import s5.ItemClickHandler

class ActionClickListener(val firstParam:Any,val secondParam:Any,val kind:Int):View.OnClickListener {

    override

    fun onClick(v: View) {
        // kind picks the action; firstParam and secondParam are cast to the types that case
        // expects, so a mismatched pair throws ClassCastException.
        when(kind){
            0->{
                val listener = firstParam as BrandAdapter.ChooseListener
                val brand = secondParam as ListEntry.BrandNameEntry
                // Only the name text, not the whole entry, reaches onChoose.
                listener.onChoose(brand.brand.name.toString())
            }
            1->{
                val fragment = firstParam as ControlFragment
                val popupWindow = secondParam as PopupWindow
                val viewModel = fragment.viewModel
                // The remote is deleted before isDismiss is set and the popup closes.
                viewModel.dao.delete(viewModel.remote.getValue())
                viewModel.isDismiss.setValue(true)
                popupWindow.dismiss()
            }
            2->{
                val holder = firstParam as RecyclerView.ViewHolder
                val handler = secondParam as AttachedClickHandler
                // Missing or mistyped tags end the click silently, before the position is read.
                val info = holder.itemView.getTag(R.id.item_info_tag) as? ItemInfo ?: return
                val pos = holder.adapterPosition
                // NO_POSITION means the holder has no current adapter position, for example while
                // it is being removed, so no click is reported.
                if (pos == RecyclerView.NO_POSITION) return
                // The handler is cast to ItemClickHandler only after all tags pass, so a wrong
                // handler type throws at that point.
                val meta =
                    holder.itemView?.getTag(R.id.item_meta_tag) as? ItemMeta ?: return
                (handler as ItemClickHandler).handleClick(v, pos, info, meta)
            }
            else -> {
                val billingDialog = firstParam as BillingDialog
                val activity = secondParam as Activity
                // Clearing every pending callback and message on the dialog's handler first keeps
                // queued work from running after dismissal.
                billingDialog.handler.removeCallbacksAndMessages(null)
                billingDialog.dismiss()
                if(BillingHelper.instance!=null){
                    val counter = MainActivity.DEFAULT_VALUE
                }
                // The activity finishes on this path whether or not BillingHelper has an instance.
                activity.finish()
            }
        }
    }
}

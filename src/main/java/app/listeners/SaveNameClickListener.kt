/*
 * Handles the rename popup's save button: a non-empty name is written onto the remote, published
 * through the view model and persisted through its DAO, then the popup closes.
 */
package app.listeners

import airconditioner.acremote.control.ui.control.ControlFragment
import android.view.View
import android.widget.PopupWindow
import ui.binding.FrameEditButtonBinding
import entity.AirConditionerEntity

class SaveNameClickListener(
    val fragment: ControlFragment,
    val popupBinding: FrameEditButtonBinding,
    val remote: AirConditionerEntity,
    val window: PopupWindow,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Empty input keeps the old name but still dismisses the popup below.
        if (popupBinding.input.text.length > 0) {
            remote.name = popupBinding.input.text.toString()
            // The entity is mutated in place, reassigned, then the assigned value is written
            // through the DAO.
            fragment.viewModel.remote.value = remote
            val viewModel = fragment.viewModel
            viewModel.dao.update(viewModel.remote.value)
        }
        window.dismiss()
    }
}

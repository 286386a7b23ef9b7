package app.transaction.ui

import android.view.View
import com.mellavel.tallavik.R
import com.mellavel.tallavik.ui.detail.TransactionDetailActivity
import util.ToastUtils

/**
 * kind picks the action: 0 toggles the menu, 1 is edit, and any other value is delete.
 */
class ActionClickListener(
    private val activity: TransactionDetailActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // When the menu is open the two action buttons are hidden and the menu icon is
                // restored; otherwise they are shown with the close icon.
                if (activity.menuOpen) {
                    activity.binding.firstActionFab.visibility = View.GONE
                    activity.binding.secondActionFab.visibility = View.GONE
                    activity.binding.menuFab.setImageResource(R.drawable.ic_menu_white_24dp)
                } else {
                    activity.binding.firstActionFab.visibility = View.VISIBLE
                    activity.binding.secondActionFab.visibility = View.VISIBLE
                    activity.binding.menuFab.setImageResource(R.drawable.ic_close_white_24dp)
                }
                // Flipped after the views change, so the next click does the opposite.
                activity.menuOpen = !activity.menuOpen
            }
            1 -> {
                ToastUtils.showToast(
                    activity,
                    "Edit clicked"
                )
            }
            else -> {
                ToastUtils.showToast(
                    activity,
                    "Deleted clicked"
                )
            }
        }
    }
}

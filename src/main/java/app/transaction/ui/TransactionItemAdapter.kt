/*
 * Shows a transaction's items through a ListAdapter, which diffs each submitted list with the
 * callback it is given. onCreateViewHolder inflates the item layout, checks its child views by id
 * and wraps them in an ItemLayoutBinding. onBindViewHolder fills the name and amount text for each
 * position.
 */
package app.transaction.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.viewutil.ViewLookup
import binding.ItemLayoutBinding
import com.mellavel.tallavik.R
import com.mellavel.tallavik.data.model.TransactionItem
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import util.ToastUtils

class TransactionItemAdapter(
    diffCallback: DiffUtil.ItemCallback<TransactionItem>,
) : ListAdapter<TransactionItem, ItemViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val current = getItem(position)
        val binding = holder.binding
        binding.nameView.text = current.name
        // Only positive amounts are shown
        val amountText = if (current.amount > 0.0) ToastUtils.formatAmount(current.amount) else ""
        binding.amountView.text = amountText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_transaction_item, parent, false)
        // Every child view is required; report the first one that is missing
        var missingId = 2131230806
        val amountView = ViewLookup.findChildViewById(view, 2131230806) as MaterialTextView?
        if (amountView != null) {
            missingId = 2131230924
            // The image button is only checked for presence; the binding does not keep it.
            if (ViewLookup.findChildViewById(view, 2131230924) as AppCompatImageButton? != null) {
                missingId = 2131231012
                val nameView = ViewLookup.findChildViewById(view, 2131231012) as MaterialTextView?
                if (nameView != null) {
                    // The cast assumes the inflated root is a MaterialCardView; any other root
                    // type throws ClassCastException.
                    val binding = ItemLayoutBinding(view as MaterialCardView, amountView, nameView)
                    return ItemViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

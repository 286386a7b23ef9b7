package app.transaction.ui

import android.view.View
import com.mellavel.tallavik.R
import com.mellavel.tallavik.data.model.Transaction
import com.mellavel.tallavik.ui.detail.TransactionDetailActivity
import kotlinx.coroutines.flow.FlowCollector
import util.ToastUtils
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * kind fixes the emitted type: 0 expects Boolean, 1 a String or null, any other value a
 * Transaction or null; another type throws on the cast.
 */
class DetailUpdateCollector(
    private val activity: TransactionDetailActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null value throws here, since the cast is to a non-null Boolean.
                activity.binding.progressBar.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            }
            1 -> {
                (value as String?)?.let {
                    // A null message is skipped, so clearing the error shows nothing.
                    ToastUtils.showToast(activity, activity.getString(R.string.failed_to_fetch_transaction_name_details, it))
                    // Finish the activity if the transaction details failed to load and no existing data is available.
                    if (activity.viewModel.transaction.value == null) {
                        activity.finish()
                    }
                }
            }
            else -> {
                (value as Transaction?)?.let { transaction ->
                    val binding = activity.binding
                    binding.transactionTitle.text = transaction.title
                    binding.totalAmount.text =
                        activity.getString(
                            R.string.total_amount_detail,
                            ToastUtils.formatAmount(transaction.total)
                        )

                    // Populate the RecyclerView with items
                    if(activity.detailsAdapter == null){
                        // The adapter is created once, on the first non-null transaction; later
                        // emissions only submit a new list.
                        activity.detailsAdapter = TransactionItemAdapter(ItemDiffCallback())
                        binding.itemsRecyclerView.apply {
                            adapter = activity.detailsAdapter
                            layoutManager = LinearLayoutManager(activity.baseContext)
                        }
                    }
                    // submitList diffs against the previous list with ItemDiffCallback, so only
                    // changed rows rebind.
                    activity.detailsAdapter?.submitList(transaction.items)
                }
            }

        }
    }
}

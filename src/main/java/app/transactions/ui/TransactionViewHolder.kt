package app.transactions.ui

import androidx.recyclerview.widget.RecyclerView
import app.views.ItemTransactionBinding

/**
 * One transaction row; it keeps the adapter that made it, whose listeners the row's clicks reach.
 */
class TransactionViewHolder(
    val adapter: TransactionAdapter,
    val binding: ItemTransactionBinding
) : RecyclerView.ViewHolder(binding.root)

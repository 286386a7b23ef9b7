/*
 * Supplies DiffUtil rules for ListAdapter diffing. Two entries count as the same row when a key
 * matches: name for TransactionItem, id for Transaction. They count as unchanged only when the
 * whole objects are equal. Two items that share a name are therefore diffed as one row.
 */
package app.transaction.ui

import androidx.recyclerview.widget.DiffUtil
import com.mellavel.tallavik.data.model.Transaction
import com.mellavel.tallavik.data.model.TransactionItem

class ItemDiffCallback : DiffUtil.ItemCallback<TransactionItem>() {
        override fun areContentsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean {
            return oldItem.name == newItem.name
        }
    }

class TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {
        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return oldItem.id == newItem.id
        }
    }

package app.transaction.ui

import androidx.recyclerview.widget.RecyclerView
import binding.ItemLayoutBinding

/**
 * One row of the detail screen's item list.
 */
class ItemViewHolder(val binding: ItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

package app.views

import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * The bound views of layout item_transaction; TransactionAdapter looks them up and builds it.
 */
class ItemTransactionBinding(
    val root: MaterialCardView,
    val date: TextView,
    val itemCount: TextView,
    val title: TextView,
    val total: TextView,
)

package binding

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * The views of one view_transaction_item row, as TransactionItemAdapter looks them up.
 */
class ItemLayoutBinding(
    val root: MaterialCardView,
    val amountView: MaterialTextView,
    val nameView: MaterialTextView,
)

/*
 * Lets the user build up a list of transaction items and see their total. The activity and its
 * recycler view adapter share one `items` list, so every change to the list must be followed by a
 * notify call on the adapter before the screen shows it. One blank item is added when the screen
 * opens, and another on each tap of the add button. updateTotal sums the amounts of all items into
 * the total label.
 */
package com.mellavel.tallavik.ui.add

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mellavel.tallavik.R
import com.mellavel.tallavik.data.model.TransactionItem
import tallavik.ui.items.AddTransactionClickListener
import tallavik.ui.items.TransactionItemAdapter
import tallavik.ui.items.AddTransactionResultHandler
import tallavik.ui.items.ItemUpdateFunction
import databinding.AddTransactionBinding
import firestore.UserDocumentService
import util.ToastUtils

class AddTransactionActivity : AppCompatActivity() {
    lateinit var binder: AddTransactionBinding

    val repository = UserDocumentService()
    /**
     * The adapter is handed this same list, so items added here reach the screen only through
     * itemsAdapter's notify calls.
     */
    val items: ArrayList<TransactionItem> = ArrayList()
    lateinit var itemsAdapter: TransactionItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = AddTransactionBinding.inflate(layoutInflater)
        setContentView(binder.root)

        setSupportActionBar(binder.toolbar)
        binder.toolbar.setNavigationOnClickListener { finish() }

        // This must run before addItem below, because addItem reads the lateinit itemsAdapter and
        // would throw if it were not yet set.
        this.itemsAdapter = TransactionItemAdapter(
            this.items,
            ItemUpdateFunction(this, 0),
            AddTransactionResultHandler(this, 0)
        )
        this.binder.recyclerView.adapter = this.itemsAdapter
        // Start with one empty item
        addItem()

        binder.addButton.setOnClickListener { addItem() }
        binder.fab.setOnClickListener(AddTransactionClickListener(this, 1))
    }

    fun addItem() {
        this.items.add(TransactionItem())
        // This is the index of the item just appended. For example, with one existing item the
        // size becomes 2, so the new row is at position 1.
        val startPosition = this.items.size - 1
        this.itemsAdapter.notifyItemRangeInserted(startPosition, 1)
    }

    fun updateTotal() {
        // sumOf adds every item's amount, and an empty list gives zero.
        val total = this.items.sumOf { it.amount }
        binder.total.text = this.getString(R.string.add_transaction_total, ToastUtils.formatAmount(total))
    }
}

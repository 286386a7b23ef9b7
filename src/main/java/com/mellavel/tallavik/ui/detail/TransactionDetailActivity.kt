/*
 * Shows one transaction, picked by the "trans_id" intent extra, and closes with a toast when that
 * extra is missing. Three coroutines in lifecycleScope run the loading, error and transaction
 * observer functions side by side. loadTransaction fills the view model's state, either from its
 * already-loaded transactions list or through the repository's fetchDocument with two callback
 * objects. Loading runs in onCreate and again in every onResume, so coming back from
 * UpdateTransactionActivity reloads the data. Deleting from the options menu needs confirmation in
 * a dialog before the view model is called.
 */
package com.mellavel.tallavik.ui.detail

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mellavel.tallavik.R
import com.mellavel.tallavik.ui.update.UpdateTransactionActivity
import kotlinx.coroutines.launch
import app.transaction.ui.ActionClickListener
import app.transaction.ui.TransactionItemAdapter
import app.transaction.ui.observeError
import app.transaction.ui.observeLoading
import app.transaction.ui.observeTransaction
import util.ToastUtils
import viewbinding.TransactionDetailBinding
import viewmodel.TransactionDetailViewModel
import app.transactions.ui.TransactionsViewModelCallback

class TransactionDetailActivity : AppCompatActivity() {
    
    lateinit var binding: TransactionDetailBinding
    val viewModel: TransactionDetailViewModel by viewModels()
    /**
     * This is read from the intent in onCreate, and loadTransaction returns early while it is
     * null.
     */
    var transactionId: String? = null
    
    var detailsAdapter: TransactionItemAdapter? = null
    var isDeleted: Boolean = false
    var menuOpen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransactionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        transactionId = intent.getStringExtra("trans_id")
        // Without an id nothing can be loaded, so the screen closes. The return skips the toolbar,
        // observer and click-listener setup.
        if (transactionId == null) {
            ToastUtils.showToast(this, getString(R.string.msg_error_missing_data))
            finish()
            return
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        // Each observer runs in its own coroutine, so one that keeps collecting does not hold up
        // the others. lifecycleScope cancels all three when the activity is destroyed.
        lifecycleScope.launch {
            observeLoading(this@TransactionDetailActivity)
        }
        lifecycleScope.launch {
            observeError(this@TransactionDetailActivity)
        }
        lifecycleScope.launch {
            observeTransaction(this@TransactionDetailActivity)
        }

        // onResume also calls loadTransaction right after onCreate, so the first start runs the
        // load twice.
        loadTransaction()

        binding.editButton.setOnClickListener { startActivity(Intent(this, UpdateTransactionActivity::class.java).putExtra("trans_id", transactionId)) }
        binding.deleteButton.setOnClickListener(ActionClickListener(this, 2))
        binding.menuFab.setOnClickListener(ActionClickListener(this, 0))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_transaction_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            android.R.id.home -> { finish(); true }
            R.id.action_edit -> { startActivity(Intent(this, UpdateTransactionActivity::class.java).putExtra("trans_id", transactionId)); true }
            // The view model is called only from the dialog's positive button. On success the
            // screen finishes, and on error nothing is done here, so the screen stays open.
            R.id.action_delete -> {
                AlertDialog.Builder(this)
                    .setTitle("Delete Transaction")
                    .setMessage("Are you sure you want to delete this transaction?")
                    .setPositiveButton("Delete") { _: DialogInterface, _: Int ->
                        viewModel.deleteTransaction(
                            onSuccess = { finish() },
                            onError = { }
                        )
                    }
                    .setNegativeButton("Cancel", null)
                    .show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        loadTransaction()
    }

    fun loadTransaction() {
        val id = transactionId ?: return
        val model = viewModel
        // Loading is raised and any old error cleared before either branch, so observers see a
        // fresh attempt.
        model.isLoading.value = true
        model.error.value = null
        // Use the already loaded list before asking the repository
        val cached = model.transactions.value.firstOrNull { it.id == id }
        if (cached != null) {
            model.transaction.value = cached
            model.isLoading.value = false
            return
        }
        // On this path the method itself does not lower isLoading.
        model.repository.fetchDocument(
            id,
            TransactionsViewModelCallback(model, 2),
            TransactionsViewModelCallback(model, 3)
        )
    }
}

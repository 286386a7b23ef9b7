/*
 * Loads one transaction document by the id passed in the "trans_id" extra, shows its items in a
 * filterable list with a running total, and lets the user edit the title and items, save the
 * result back, or delete the document. onCreate assembles the binding by hand and then starts the
 * fetch. updateAdapter is set only after a fetch that yields a Transaction, and until then every
 * button handler, saveTransaction and updateTotal return early. The filter mode is read from
 * TransactionItemAdapter itself rather than from an instance, so the toggle button and the fetch
 * callback write shared state.
 */
package com.mellavel.tallavik.ui.update

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.tallavik.R
import com.mellavel.tallavik.data.model.Transaction
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.UpdateTransactionBinding
import firestore.UserDocumentService
import tallavik.ui.items.TransactionItemAdapter
import app.ui.listeners.ResultHandler
import app.ui.listeners.UpdateClickListener
import tallavik.ui.items.ItemUpdateFunction
import utils.formatCurrency
import utils.showToast

class UpdateTransactionActivity : AppCompatActivity() {

    lateinit var binding : UpdateTransactionBinding
    lateinit var updateAdapter: TransactionItemAdapter
    /**
     * Read from the intent in onCreate, and the activity finishes when the extra is absent, so
     * later uses can assert it is non-null.
     */
    var transId: String? = null
    /**
     * Set by the fetch callback, possibly to null, and saveTransaction returns without writing
     * when it is null.
     */
    var transaction: Transaction? = null
    /**
     * Used through fetchDocument and deleteDocument, and directly through its collection when
     * saving.
     */
    val repository = UserDocumentService()

    companion object {
        // Applied each time a fetched transaction creates the adapter, so the list starts
        // unfiltered whatever mode was left in the shared field.
        const val INITIAL_MODE = TransactionItemAdapter.Mode.SHOW_ALL
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_update_transaction, null, false)
        // Builds the exception thrown for an absent view, naming the resource so the failing ID is
        // readable.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        // Each lookup fails fast, so a missing view aborts onCreate instead of putting a null into
        // the binding.
        val button = view.findViewById<MaterialButton>(R.id.button) ?: throw missingView(R.id.button)
        val fab = view.findViewById<FloatingActionButton>(R.id.fab) ?: throw missingView(R.id.fab)
        val itemRecyclerView = view.findViewById<RecyclerView>(R.id.item_recycler_view)
            ?: throw missingView(R.id.item_recycler_view)
        val progress = view.findViewById<ProgressBar>(R.id.progress) ?: throw missingView(R.id.progress)
        val nameInput = view.findViewById<TextInputEditText>(R.id.name_input) ?: throw missingView(R.id.name_input)
        val nameLayout = view.findViewById<TextInputLayout>(R.id.name_layout) ?: throw missingView(R.id.name_layout)
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar) ?: throw missingView(R.id.toolbar)
        val totalText = view.findViewById<TextView>(R.id.total_text) ?: throw missingView(R.id.total_text)
        // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
        val root = view as CoordinatorLayout

        binding = UpdateTransactionBinding(
            root, button, fab, itemRecyclerView, progress, nameInput, nameLayout, toolbar, totalText
        )
        setContentView(root)

        // A missing id ends the activity with a toast, and the return keeps the listeners and the
        // fetch from being set up.
        transId = intent.getStringExtra("trans_id")
        if (transId == null) {
            val message = getString(R.string.trans_id_is_null)
            showToast(message)
            finish()
            return
        }

        // Up navigation appears as the home button, which onOptionsItemSelected intercepts to
        // offer saving.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // Switches from SHOW_COMPLETED to SHOW_ALL and relabels the button "hide", otherwise to
        // SHOW_COMPLETED with the "show" label, and refilter reapplies the filter; starting from
        // INITIAL_MODE, the first tap selects SHOW_COMPLETED.
        binding.button.setOnClickListener {
            if (!::updateAdapter.isInitialized) return@setOnClickListener
            if (TransactionItemAdapter.currentMode == TransactionItemAdapter.Mode.SHOW_COMPLETED) {
                TransactionItemAdapter.currentMode = TransactionItemAdapter.Mode.SHOW_ALL
                binding.button.text = getString(R.string.hide_completed_items)

                updateAdapter.refilter()
            } else {
                TransactionItemAdapter.currentMode = TransactionItemAdapter.Mode.SHOW_COMPLETED
                binding.button.text = getString(R.string.show_completed_items)

                updateAdapter.refilter()
            }
        }
        // Runs the add-item listener, then recomputes the total once its onClick returns.
        binding.fab.setOnClickListener {
            if (!::updateAdapter.isInitialized) return@setOnClickListener
            UpdateClickListener(this, UpdateClickListener.KIND_ADD_ITEM).onClick(it)
            updateTotal()
        }
        // The success callback hides the spinner after drawing the total.
        binding.progress.visibility = View.VISIBLE
        // updateAdapter is assigned only here, and only when the document deserializes to a
        // non-null Transaction. Until then the button, fab, save and total do nothing.
        repository.fetchDocument(transId!!,
            callback = { task ->
                val transaction = task.toObject(Transaction::class.java)

                this.transaction = transaction

                transaction?.let { transact ->
                    updateAdapter = TransactionItemAdapter(
                        transact.items.toMutableList(),
                        ItemUpdateFunction(this, 2),
                        ResultHandler(this, ResultHandler.ON_SELECTION_CHANGED)
                    )
                    TransactionItemAdapter.currentMode = INITIAL_MODE
                    binding.itemRecyclerView.apply {
                        layoutManager = LinearLayoutManager(this@UpdateTransactionActivity)
                        adapter = updateAdapter
                    }

                    // Prefills the title, so saving without edits keeps the stored one.
                    binding.nameInput.setText(transact.title)
                }
                updateTotal()
                binding.progress.visibility = View.GONE
            },
            onError = { failure: Exception ->
                showToast(failure.message.orEmpty())

                finish()
            })
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_update_transaction, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up does not leave directly: the dialog's save button calls saveTransaction, which
            // finishes only when the write succeeds, and cancel just closes the dialog.
            android.R.id.home -> {
                // Handle back button
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.save_changes))
                    .setMessage(getString(R.string.unsaved_changes_warning))
                    .setPositiveButton(
                        getString(R.string.save)){ _, _ ->
                        saveTransaction()
                    }
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show()
                true
            }
            // Saves at once, with no confirmation.
            R.id.action_save -> {
                saveTransaction()
                true
            }
            R.id.action_delete -> {
                // Deletion asks first; on success the activity finishes and shows a toast, and on
                // failure it stays open and shows the error, or a generic message when the
                // exception has none.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.delete_transaction_confirmation))
                    .setMessage(getString(R.string.action_cannot_be_undone))
                    .setPositiveButton(getString(R.string.delete)){ _, _ ->
                        binding.progress.visibility = View.VISIBLE
                        // Non-null here because onCreate finished the activity when the extra was
                        // missing.
                        repository.deleteDocument(transId!!,
                            callback = {
                                binding.progress.visibility = View.GONE
                                finish()
                                showToast(getString(R.string.transaction_deleted))
                            },
                            onFailure = { e ->
                                binding.progress.visibility = View.GONE
                                showToast(getString(R.string.past_exception, e.message ?: getString(R.string.unknown_error_occurred)))
                            }
                        )
                    }
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * An empty title sets an error on the layout and stops. Otherwise only items with a non-empty
     * name and a positive amount are kept, and total and itemCount come from those: named items of
     * 5.0, 0.0 and 2.5 save as two items totalling 7.5.
     */
    fun saveTransaction() {
        val nameInput = binding.nameInput.text.toString()
        if (nameInput.isEmpty()) {
            binding.nameLayout.error = getString(R.string.item_name_required_error)
            return
        }
        // Without an adapter the fetch produced no transaction, so there is nothing to save.
        if (!::updateAdapter.isInitialized) return
        // Collect valid items
        val items = updateAdapter.items.toList().filter {
            it.name.isNotEmpty() && it.amount > 0.0
        }

        // When every item is filtered out nothing is written, and a warning toast is shown
        // instead.
        if (items.isNotEmpty()) {
            val currentTransaction = transaction ?: return
            // copy keeps the fetched id and other fields, so the write targets the same document.
            val updatedTransaction = currentTransaction.copy(
                title = nameInput,
                items = items,
                total = items.sumOf { it.amount },
                itemCount = items.size
            )

            binding.progress.visibility = View.VISIBLE

            // set writes the whole object to the document named by id; the activity finishes only
            // on success and stays open with the error message on failure.
            repository.collection.document(updatedTransaction.id).set(updatedTransaction)
                .addOnSuccessListener {
                    binding.progress.visibility = View.GONE
                    finish()
                }
                .addOnFailureListener {
                    binding.progress.visibility = View.GONE
                    showToast(it.message.orEmpty())
                }
        } else {
            val warningMessage = getString(R.string.no_items_added_warning_message)
            showToast(warningMessage)
        }
    }

    /**
     * Sums every adapter item, including ones saveTransaction drops: a named 5.0, a named 0.0 and
     * an unnamed 3.0 show 8.0 but save 5.0. Before the adapter exists, the label keeps its layout
     * text.
     */
    fun updateTotal() {
        if (!::updateAdapter.isInitialized) return
        val total = updateAdapter.items.toList().sumOf { it.amount }

        binding.totalText.text = getString(R.string.product_counter_template, total.formatCurrency())
    }
}

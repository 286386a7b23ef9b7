package com.mellavel.tallavik.ui.transaction

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mellavel.tallavik.R
import com.mellavel.tallavik.ui.add.AddTransactionActivity
import com.mellavel.tallavik.ui.login.LoginActivity
import com.mellavel.tallavik.ui.settings.SettingsActivity
import com.google.firebase.auth.FirebaseAuth
import firestore.UserDocumentService
import mainbinding.MainBinding
import app.transactions.ui.TransactionAdapter
import app.transactions.ui.TransactionsListener

/**
 * Main screen composed of a ToolBar,
 * a Floating Action Button, and a RecyclerView.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: MainBinding
    val loader = UserDocumentService()
    lateinit var adapter: TransactionAdapter

    companion object {
        /**
         * The second TransactionsListener argument tells apart the four listeners built here: 0
         * for a tap, 1 for a long press, and 2 and 3 for the two query callbacks.
         */
        private const val DEFAULT_INDEX = 0x0000  // Default index
    }

    /**
     * Initializes Views and Widgets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        adapter = TransactionAdapter(
            clickListener = TransactionsListener(this, DEFAULT_INDEX),
            longClickListener = TransactionsListener(this, 0x0001)
        )
        binding.transactionsView.adapter = adapter

        // Initialize listeners
        binding.addBtn.setOnClickListener {
            // -1 selects insertion mode, so no transaction ID is looked up.
            editTransaction(-0x0001)
        }
        loadTransactions()
    }

    /**
     * Inflates the main menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Responds to menu items interactions.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                val intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
                true
            }

            R.id.action_invite -> {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Check out this app! https://play.google.com/store/apps/details?id=$packageName"
                    )
                }
                startActivity(Intent.createChooser(shareIntent, "Share this app"))
                true
            }


            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Starts the transaction editing mode
     * given the selected transaction index;
     * a value of `-0x0001` will start the
     * insertion mode.
     */
    private fun editTransaction(index: Int) {
        // Any other index must lie within adapter.currentList, or the lookup throws.
        val transactionID = if (index != -0x0001) {
            adapter.currentList[index].id
        } else {
            null
        }
        val intent = Intent(this, AddTransactionActivity::class.java)
        // The extra key comes from a string resource, so the reading side must use the same
        // resource. In insertion mode the key is still added, with a null value.
        intent.putExtra(getString(R.string.transaction_id), transactionID)
        startActivity(intent)
    }


    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the add screen. On first
        // launch this runs right after the load in onCreate, so the list is queried twice.
        loadTransactions()
    }

    /**
     * Checks if current user is not logged in
     * and sends to login screen.
     */
    override fun onStart() {
        super.onStart()
        if (FirebaseAuth.getInstance().currentUser == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * Loads user's transactions
     * when the current activity resumes or restarts.
     */
    fun loadTransactions() {
        binding.transactionsLoader.visibility = View.VISIBLE // Show loader
        loader.queryUserDocumentsByDate(
            TransactionsListener(this, 0x0002),
            TransactionsListener(this, 0x0003)
        )
    }
}

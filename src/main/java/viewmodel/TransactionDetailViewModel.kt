package viewmodel

import androidx.lifecycle.ViewModel
import com.mellavel.tallavik.data.model.Transaction
import firestore.UserDocumentService
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of the transaction detail screen: the loaded list, the shown transaction, the
 * loading flag and the last error message.
 */
class TransactionDetailViewModel : ViewModel() {
    val repository = UserDocumentService()
    val transactions = MutableStateFlow<List<Transaction>>(emptyList())
    val transaction = MutableStateFlow<Transaction?>(null)
    val isLoading = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)

    /**
     * Deletes the shown transaction from the store; with none shown nothing happens.
     */
    fun deleteTransaction(onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        val id = transaction.value?.id ?: return
        repository.deleteDocument(id, onSuccess, onError)
    }
}

/*
 * Never returns normally; each loading flag toggles the progress bar via DetailUpdateCollector.
 */
package app.transaction.ui

import com.mellavel.tallavik.ui.detail.TransactionDetailActivity

suspend fun observeLoading(activity: TransactionDetailActivity): Nothing = activity.viewModel.isLoading.collect(DetailUpdateCollector(activity, 0))

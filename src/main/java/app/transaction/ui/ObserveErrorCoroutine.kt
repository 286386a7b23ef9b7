/*
 * Never returns normally; each error value goes to DetailUpdateCollector kind 1.
 */
package app.transaction.ui

import com.mellavel.tallavik.ui.detail.TransactionDetailActivity

suspend fun observeError(activity: TransactionDetailActivity): Nothing = activity.viewModel.error.collect(DetailUpdateCollector(activity, 1))

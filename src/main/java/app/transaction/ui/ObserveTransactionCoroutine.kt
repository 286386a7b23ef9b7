/*
 * Never returns normally; each transaction value refreshes the screen via DetailUpdateCollector
 * kind 2.
 */
package app.transaction.ui

import com.mellavel.tallavik.ui.detail.TransactionDetailActivity

suspend fun observeTransaction(activity: TransactionDetailActivity): Nothing =
    activity.viewModel.transaction.collect(DetailUpdateCollector(activity, 2))

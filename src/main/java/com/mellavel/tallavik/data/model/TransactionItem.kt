package com.mellavel.tallavik.data.model

/**
 * One line of a transaction: what was bought and what it cost.
 */
data class TransactionItem(
    val name: String = "",
    val amount: Double = 0.0,
)

package com.mellavel.tallavik.data.model

/**
 * One spending transaction as the document store keeps it. Every field has a default, so the
 * store can map a document to it.
 */
data class Transaction(
    val id: String = "",
    val title: String = "",
    val date: Long = 0L,
    val items: List<TransactionItem> = emptyList(),
    val total: Double = 0.0,
    val itemCount: Int = 0,
    val userId: String = "",
)

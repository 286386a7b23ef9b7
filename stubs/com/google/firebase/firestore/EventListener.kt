// Stand-in for the cloud document store's snapshot listener: a value or an error.
package com.google.firebase.firestore

fun interface EventListener<T> {
    fun onEvent(value: T?, error: Exception?)
}

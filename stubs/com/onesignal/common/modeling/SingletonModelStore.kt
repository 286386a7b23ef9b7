// Stand-in for the push SDK's single-model store: one model from a store, saved on every change.
package com.onesignal.common.modeling

open class SingletonModelStore<T : Model>(private val store: SimpleModelStore<T>) {
    val model: T by lazy {
        store.load().also { model -> model.onChanged = { store.save(model) } }
    }
}

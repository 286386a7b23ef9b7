// Stand-in for the push SDK's model store: makes models with a factory and keeps them in preferences under a name.
package com.onesignal.common.modeling

import app.prefs.PreferencesService

open class SimpleModelStore<T : Model>(
    private val create: () -> T,
    private val name: String,
    private val prefs: PreferencesService,
) {
    /** A new model holding what was last saved under the name. */
    fun load(): T = create().also { model -> prefs.getString(name)?.let(model::loadJson) }

    fun save(model: T) = prefs.saveString(name, model.toJson())
}

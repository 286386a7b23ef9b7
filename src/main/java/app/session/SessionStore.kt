/*
 * Exposes one SessionModel through a singleton store, built on a simple store named "session" that
 * uses prefs and creates models with SessionModel().
 */
package app.session

import app.prefs.PreferencesService
import com.onesignal.common.modeling.SimpleModelStore
import com.onesignal.common.modeling.SingletonModelStore

open class SessionStore(
    prefs: PreferencesService,
) : SingletonModelStore<SessionModel>(
    SimpleModelStore({ SessionModel() }, "session", prefs),
)

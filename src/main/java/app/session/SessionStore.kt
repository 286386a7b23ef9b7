package app.session

import com.onesignal.common.modeling.SimpleModelStore
import com.onesignal.common.modeling.SingletonModelStore
import com.onesignal.core.internal.preferences.IPreferencesService

/**
 * Models come from the SessionModel() factory under the name "session", backed by prefs.
 */
open class SessionStore(
    prefs: IPreferencesService,
) : SingletonModelStore<SessionModel>(
    SimpleModelStore({ SessionModel() }, "session", prefs),
)

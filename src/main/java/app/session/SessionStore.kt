package app.session

import app.prefs.PreferencesService
import com.onesignal.common.modeling.l
import com.onesignal.common.modeling.m_2

/**
 * Models come from the SessionModel() factory under the name "session", backed by prefs.
 */
open class SessionStore(
    prefs: PreferencesService,
) : m_2<SessionModel>(
    l({ SessionModel() }, "session", prefs),
)

/*
 * Session state kept as named properties on a Model; each accessor reads and writes the entry
 * keyed by its own Kotlin name. sessionId has no default. If no value is present, startTime and
 * focusTime fall back to the current time, activeDuration to 0 and isValid to false.
 */
package app.session

import com.onesignal.common.modeling.Model

class SessionModel() : Model() {
    var sessionId: String
        get() = getStringProperty(::sessionId.name)
        set(value) { setStringProperty(::sessionId.name, value) }

    var startTime: Long
        get() = getLongProperty(::startTime.name) { System.currentTimeMillis() }
        set(value) { setLongProperty(::startTime.name, value) }

    var activeDuration: Long
        get() = getLongProperty(::activeDuration.name) { 0L }
        set(value) { setLongProperty(::activeDuration.name, value) }

    var isValid: Boolean
        get() = getBooleanProperty(::isValid.name) { false }
        set(value) { setBooleanProperty(::isValid.name, value) }

    var focusTime: Long
        get() = getLongProperty(::focusTime.name) { System.currentTimeMillis() }
        set(value) { setLongProperty(::focusTime.name, value) }
}

/*
 * Checks that the model from SessionStore gives defaults on a new PreferencesService and writes
 * each assigned property there, so a second SessionStore on the same prefs reads the values back.
 */
package app.session

import app.prefs.PreferencesService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionStoreTest {
    @Test
    fun propertiesHaveTheirDefaultsAndTheStoreKeepsThemInPrefs() {
        val prefs = PreferencesService()
        val session = SessionStore(prefs).model
        val before = System.currentTimeMillis()
        // before is taken after the model exists, so this passes only if the time defaults are
        // worked out at read time.
        assertTrue(session.startTime >= before && session.focusTime >= before)
        assertEquals(0L, session.activeDuration)
        assertFalse(session.isValid)
        session.sessionId = "s1"
        session.startTime = 42L
        session.activeDuration = 7L
        session.isValid = true
        val again = SessionStore(prefs).model
        assertEquals("s1", again.sessionId)
        assertEquals(42L, again.startTime)
        assertEquals(7L, again.activeDuration)
        assertTrue(again.isValid)
        // focusTime was never assigned, so it still falls back to a current-time default.
        assertTrue(again.focusTime >= before)
    }
}

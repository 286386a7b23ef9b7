package app.session

import com.onesignal.core.internal.preferences.IPreferencesService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionStoreTest {
    @Test
    fun propertiesHaveTheirDefaultsAndTheStoreKeepsThemInPrefs() {
        val prefs = MemoryPreferences()
        val session = SessionStore(prefs).model
        val before = System.currentTimeMillis()
        assertTrue(session.startTime >= before && session.focusTime >= before)
        assertEquals(0L, session.activeDuration)
        assertFalse(session.isValid)
        session.sessionId = "s1"
        session.startTime = 42L
        session.activeDuration = 7L
        session.isValid = true
        // The store keeps the model in the prefs that it was handed, under its name.
        val saved = prefs.values.filterKeys { it.endsWith("session") }.values.single() as String
        assertTrue(saved, listOf("\"sessionId\":\"s1\"", "\"startTime\":42", "\"activeDuration\":7", "\"isValid\":true").all(saved::contains))
    }
}

/** What the push SDK hands in: its preferences, here kept in memory. */
@Suppress("UNCHECKED_CAST")
class MemoryPreferences : IPreferencesService {
    val values = HashMap<String, Any?>()
    private fun <T> read(store: String, key: String, default: T?): T? = values.getOrDefault("$store/$key", default) as T?
    private fun write(store: String, key: String, value: Any?) { values["$store/$key"] = value }
    override fun getString(store: String, key: String, defValue: String?) = read(store, key, defValue)
    override fun getBool(store: String, key: String, defValue: Boolean?) = read(store, key, defValue)
    override fun getInt(store: String, key: String, defValue: Int?) = read(store, key, defValue)
    override fun getLong(store: String, key: String, defValue: Long?) = read(store, key, defValue)
    override fun getStringSet(store: String, key: String, defValue: Set<String>?) = read(store, key, defValue)
    override fun saveString(store: String, key: String, value: String?) = write(store, key, value)
    override fun saveBool(store: String, key: String, value: Boolean?) = write(store, key, value)
    override fun saveInt(store: String, key: String, value: Int?) = write(store, key, value)
    override fun saveLong(store: String, key: String, value: Long?) = write(store, key, value)
    override fun saveStringSet(store: String, key: String, value: Set<String>?) = write(store, key, value)
}

/*
 * Checks that Preferences reads and writes values by Key, copies and freezes data in edit and
 * updateData, and compares and prints by its entries alone.
 */
package preferences

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class PreferencesTest {
    private val name = Key<String>("name")
    private val tags = Key<Set<String>>("tags")

    @Test
    fun getSetRemoveAndReadOnlySets() {
        val prefs = Preferences(false)
        prefs[name] = "Ada"
        // A separately built Key with the same name finds the value.
        assertEquals("Ada", prefs[Key<String>("name")])
        val source = mutableSetOf("a")
        prefs[tags] = source
        source.add("b")
        // The stored set is a read-only copy: later changes to source don't show, and adding to
        // what is read throws.
        assertEquals(setOf("a"), prefs[tags])
        assertThrows(UnsupportedOperationException::class.java) { (prefs[tags] as MutableSet<String>).add("c") }
        // Setting null removes the entry.
        prefs[name] = null
        assertNull(prefs[name])
    }

    @Test
    fun editAndUpdateDataWorkOnACopyAndEditFreezesIt() = runBlocking {
        val original = Preferences(false)
        // edit runs the block on a copy and returns that copy frozen, so original stays empty. Any
        // write to the frozen copy, even null, throws IllegalStateException, yet edit on it still
        // returns a changed copy.
        val frozen = original.edit { it.also { p -> p[name] = "Ada" } }
        assertNull(original[name])
        original[name] = "Cy"
        assertThrows(IllegalStateException::class.java) { frozen[name] = "Bob" }
        assertThrows(IllegalStateException::class.java) { frozen[name] = null }
        assertEquals("Cy", frozen.edit { it.also { p -> p[name] = "Cy" } }[name])
        // updateData also works on a copy, leaving frozen at Ada.
        val copy = frozen.updateData { it[name] = "Bob" }
        assertEquals("Ada", frozen[name])
        assertEquals("Bob", copy[name])
    }

    @Test
    fun equalityIgnoresFreezeAndTextListsEntries() {
        val a = Preferences(false).apply { this[name] = "Ada" }
        // Writing to preferencesMap directly fills this instance without going through the setter.
        val b = Preferences(true).also { it.preferencesMap[name] = "Ada" }
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, Preferences(false))
        // toString lists one entry per line, indented two spaces, inside braces.
        assertEquals("{\n  name = Ada\n}", a.toString())
    }
}

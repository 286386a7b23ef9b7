package preferences

import java.util.Collections

// Applies the transform to an unfrozen copy of these preferences and returns that copy.
suspend fun Preferences.updateData(transform: suspend (Preferences) -> Unit): Preferences {
    // The map is copied so the transform's writes never reach the receiver, which may be frozen.
    val mutablePreferences = Preferences(
        Collections.unmodifiableMap(preferencesMap).toMutableMap(),
        false
    )
    transform(mutablePreferences)
    return mutablePreferences
}

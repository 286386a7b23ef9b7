package preferences

suspend fun Preferences.edit(
    transform: suspend (t: Preferences) -> Preferences,
): Preferences {
    // The transform gets an unfrozen copy, so the receiver is never changed or frozen. The
    // transform's result is frozen before it is returned, so any later set on it throws.
    val transformed = transform(Preferences(preferencesMap.toMutableMap(), false))
    transformed.frozen.set(true)
    return transformed
}

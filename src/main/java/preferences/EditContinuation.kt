package preferences

suspend fun Preferences.edit(
    transform: suspend (t: Preferences) -> Preferences,
): Preferences {
    val transformed = transform(this)
    // The transform's result is frozen before it is returned, so any later set on it throws. The
    // result may be the receiver itself.
    transformed.frozen.set(true)
    return transformed
}

package app.flow2

/**
 * Stands for null where null itself would mean "nothing yet".
 */
enum class NullMarker {
    VALUE
}

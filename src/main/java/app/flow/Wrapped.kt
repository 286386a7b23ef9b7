package app.flow

/**
 * Holds a value that is never null (see wrapNull).
 */
class Wrapped(val value: Any)

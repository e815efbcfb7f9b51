package app.typeinfo

/** A failure inside the reflection. */
class ReflectionError(message: String) : Error(message)

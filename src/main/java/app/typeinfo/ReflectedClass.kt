package app.typeinfo

/** A class as the reflection sees it. */
interface ReflectedClass

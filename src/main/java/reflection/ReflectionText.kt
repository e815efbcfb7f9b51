package reflection

import java.lang.reflect.Constructor

/** Texts for reflection failures. */
object ReflectionText {
    /** Whether reflective access is attempted at all. */
    @JvmField
    val accessor = true

    @JvmStatic
    fun describe(constructor: Constructor<*>): String =
        constructor.declaringClass.name + "(" + constructor.parameterTypes.joinToString(", ") { it.simpleName } + ")"

    /** A hint appended to failures caused by blocked reflective access. */
    @JvmStatic
    fun troubleshootingSuffix(e: Exception): String =
        if (e.javaClass.name == "java.lang.reflect.InaccessibleObjectException")
            "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible" else ""
}

package format

/** How a class name is written: DEFAULT writes it in the JVM's internal form, a/b/C$D. */
enum class DefaultFormat {
    DEFAULT,
}

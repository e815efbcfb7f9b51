package pipeline

/** Takes values. */
interface Consumer {
    fun accept(value: Any?)
}

package bi

/** The log that failures let pass go to ([a]). */
object a_2 {
    @JvmField
    val a = app.archive.FailureLog()
}

package channel

/** Gets the decoded reply to a message. */
fun interface Reply {
    fun reply(value: Any?)
}

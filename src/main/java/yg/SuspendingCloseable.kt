package yg

/** Something that holds data until it is closed; [a] closes it, suspending while it does. */
interface SuspendingCloseable {
    suspend fun a()
}

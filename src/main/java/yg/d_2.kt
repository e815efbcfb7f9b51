package yg

/** Something that holds data until it is closed; [a] closes it, suspending while it does. */
interface d_2 {
    suspend fun a()
}

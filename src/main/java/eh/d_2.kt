package eh

/** A container that is closed on the IO dispatcher ([c_2] kind 0). */
fun interface d_2 : AutoCloseable

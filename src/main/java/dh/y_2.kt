package dh

/**
 * An input stream over the resource [r]: its length is [r]'s, and [h] gives the length a length
 * result holds, or throws the failure it holds (content.io.ContentInputStream has this role).
 */
interface y_2 {
    val r: lh.Resource

    fun h(length: yg.Try): Long
}

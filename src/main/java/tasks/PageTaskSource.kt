package tasks

/** Something that goes to an item by its index, such as a player to an item of its playlist. */
interface PageTaskSource {
    suspend fun run(index: Int)
}

package app.media2

/** How the reader's media session lets its controllers work the player: without [seekingEnabled] they cannot seek within an item. */
class ReaderConfig(@JvmField val seekingEnabled: Boolean = true)

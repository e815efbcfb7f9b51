package app.reader

/** The event that has the fragment run a script, as the suspend lambdas name it. */
typealias b0 = CommandEvent

/** A script with the resources it runs in, as the suspend lambdas name it. */
typealias g0_2 = ScriptRequest

/** The resources a script runs in, as the suspend lambdas name them: [d] every loaded resource. */
object d0_2 {
    @JvmField
    val d: ScriptTarget = AllResourcesTarget
}

/** The EPUB reader's view model, as the suspend lambdas name it. */
typealias i0_2 = ReaderViewModel

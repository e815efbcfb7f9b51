package app.reader

/** A script for the navigator to run in the resources that [scope] names. */
data class ScriptRequest(@JvmField val script: String, @JvmField val scope: ScriptTarget)

/** The resources a script runs in. */
sealed class ScriptTarget

/** Every loaded resource. */
object AllResourcesTarget : ScriptTarget()

/** The resource at [href]. */
data class ResourceTarget(@JvmField val href: yg.Url) : ScriptTarget()

/** The event that has the fragment run [command]. */
class CommandEvent(@JvmField val command: ScriptRequest) : ReaderEvent()

/** Whether two pages show side by side: left to the screen, never, or always. */
enum class ScrollMode { AUTO, OFF, ON }

/** The event that has the fragment go to the target of a link. */
class LinkEvent(@JvmField val target: org.readium.r2.shared.publication.Link) : ReaderEvent()

package content.source

/** A resource's content, made by [task] when it is read. */
class ContentTask(@JvmField val task: suspend () -> Any?)

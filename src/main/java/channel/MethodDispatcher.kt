package channel

/**
 * Runs the method calls of a Flutter channel: [handle] runs [method] with the call's [arguments]
 * and gives its result.
 */
interface MethodDispatcher {
    suspend fun handle(method: String, arguments: Any?): Any?
}

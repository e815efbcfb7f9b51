package content.io

/** [source] as a resource of the navigator's kind: its length and bytes as yg.y_2 results. */
class ContentSourceResource(private val source: app.sources.ContentSource) : lh.m {
    override suspend fun e(): yg.y_2 = toTry(source.getLength())

    override suspend fun j(range: LongRange?): yg.y_2 = toTry(source.readBytes(range))

    override suspend fun a() = source.close()

    private fun toTry(result: OperationResult<*>): yg.y_2 = when (result) {
        is Success -> yg.x_2(result.value)
        is Failure -> yg.w_2(result.error)
    }
}

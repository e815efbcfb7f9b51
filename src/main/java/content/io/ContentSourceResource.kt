package content.io

/** [source] as a resource of the navigator's kind: its length and bytes as yg.Try results. */
class ContentSourceResource(private val source: app.sources.ContentSource) : lh.Resource {
    override suspend fun e(): yg.Try = toTry(source.getLength())

    override suspend fun j(range: LongRange?): yg.Try = toTry(source.readBytes(range))

    override suspend fun a() = source.close()

    private fun toTry(result: OperationResult<*>): yg.Try = when (result) {
        is Success -> yg.Success(result.value)
        is Failure -> yg.Failure(result.error)
    }
}

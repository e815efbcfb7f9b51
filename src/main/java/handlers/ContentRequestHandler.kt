package handlers

import app.sources.ContentSource

/** Answers a request for a resource from the bytes of [ContentSource]. */
interface ContentRequestHandler {
    suspend fun invoke(source: ContentSource): Any?
}

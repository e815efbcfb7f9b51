package app.reader

import app.publication.PublicationQueries

class GroupByKeyCoroutine(private val publication: Publication) {
    suspend fun load(): Any? = PublicationQueries.load(publication)

    suspend fun run(): Map<ReadingLocation, List<Locator>> {
        val locators = PublicationQueries.locators(publication)
        val result = mutableMapOf<ReadingLocation, MutableList<Locator>>()
        // Keys keep first-seen order and each list keeps input order. No locators gives an empty
        // map.
        for (element in locators) {
            val key = element.location
            val bucket = result.getOrPut(key) { mutableListOf() }
            bucket.add(element)
        }
        return result
    }
}

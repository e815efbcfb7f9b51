/*
 * Groups the publication's locators, fetched by a suspending call, into lists keyed by each
 * locator's r value, keeping the fetched order inside each list.
 */
package app.reader

import positions.locatorsSuspend

class GroupByKeyCoroutine(private val publication: og.Publication) {
    suspend fun load(): Any? = publication.locatorsSuspend()

    suspend fun run(): Map<yg.Url, List<og.Locator>> {
        val locators = publication.locatorsSuspend()
        val result = mutableMapOf<yg.Url, MutableList<og.Locator>>()
        for (element in locators) {
            val key = element.r
            val bucket = result.getOrPut(key) { mutableListOf() }
            bucket.add(element)
        }
        return result
    }
}

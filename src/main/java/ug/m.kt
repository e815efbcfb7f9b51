package ug

import positions.locatorsSuspend

/** The positions of a publication, one locator per page, in reading order. */
object m {
    @JvmStatic
    suspend fun a(publication: og.Publication): List<og.Locator> = publication.locatorsSuspend()
}

package app.resources

import app.links.ResourceLink
import content.io.ContentException

/** Told when a resource of the publication cannot be shown. */
interface ResourceLoadListener {
    fun onResourceLoadFailed(link: ResourceLink, error: ContentException)
}

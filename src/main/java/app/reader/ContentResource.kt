package app.reader

/** A resource of a publication, as read from its container. */
interface ContentResource

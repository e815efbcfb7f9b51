package app.links

/** A link to a resource of the publication. */
typealias ResourceLink = org.readium.r2.shared.publication.Link

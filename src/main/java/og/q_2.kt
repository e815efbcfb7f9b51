package og

/** A link of a publication: the Readium Link. */
typealias q_2 = org.readium.r2.shared.publication.Link

package og

/** A contributor to a publication, such as an author, by their name ([r]). */
class Contributor(@JvmField val r: LocalizedString)

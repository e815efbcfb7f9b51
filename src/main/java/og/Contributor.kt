package og

/** A contributor to a publication, such as an author, by their name ([r]). */
class l_2(@JvmField val r: t_2)

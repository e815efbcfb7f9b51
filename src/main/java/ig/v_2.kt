package ig

/** A page of the EPUB navigator: the resources it shows. */
sealed interface v_2

/** A fixed-layout page: its left resource [a] and right resource [c] (either may be missing). */
class t_2(@JvmField val a: org.readium.r2.shared.publication.Link?, @JvmField val c: org.readium.r2.shared.publication.Link?) : v_2

/** A reflowable page: the one resource [a]. */
class u_2(@JvmField val a: org.readium.r2.shared.publication.Link) : v_2

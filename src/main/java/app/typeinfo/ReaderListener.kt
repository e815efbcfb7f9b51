package app.typeinfo

/** What the PDF document fragment reports to, the PDF navigator ([owner]). */
class ReaderListener(@JvmField val owner: Any?)

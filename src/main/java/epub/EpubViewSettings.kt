package epub

/** How the EPUB reader lays its view out: [insetsEnabled] pads it by the display cutout (null: yes). */
class EpubViewSettings(@JvmField val insetsEnabled: Boolean?)

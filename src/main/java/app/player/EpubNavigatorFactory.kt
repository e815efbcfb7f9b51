package app.player

/** The EPUB navigator factory, as EpubNavigator names it. */
typealias EpubNavigatorFactory = a7.d_2

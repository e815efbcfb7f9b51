package app.player

/** The EPUB navigator factory, as EpubNavigator names it. */
typealias PlayerFactory = a7.d_2

package z9

/** The app's EPUB fragment, which the reader's view model reports to, as the suspend lambdas name it. */
typealias d_2 = app.epub.EpubNavigatorHolder

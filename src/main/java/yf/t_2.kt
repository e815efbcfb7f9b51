package yf

/** The listener of a navigator's web view, as the suspend lambdas name it. */
typealias t_2 = navigation.ReaderNavigatorCallback

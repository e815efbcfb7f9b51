package ig

/** The fragment of one EPUB resource (R2EpubPageFragment), as the suspend lambdas name it. */
typealias n_2 = reader.ReaderContainerFragment

package a7

import app.reader.ReaderSettings

/**
 * Makes the EPUB navigator of [publication]: its layout ([mediaSource]) and the settings its
 * preferences fall back to ([readerSettings]).
 */
class d_2(
    @JvmField val publication: og.Publication,
    @JvmField val readerSettings: ReaderSettings = ReaderSettings(),
    @JvmField val mediaSource: qg.EpubLayout = qg.EpubLayout.REFLOWABLE,
)

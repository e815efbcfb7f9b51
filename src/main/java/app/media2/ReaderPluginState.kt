package app.media2

import android.app.Application

/** The reader plugin's shared state. */
object ReaderPluginState {
    /** The value the reading state is made with. */
    @JvmField
    var r: Any? = null

    /** Retrieves the asset at a URL: a yg.Success of the asset, or a yg.Failure of an ah.h_2. */
    fun interface AssetRetriever {
        suspend fun retrieve(url: yg.AbsoluteUrl, hints: fh.i): yg.Try
    }

    /** Opens a retrieved asset as a publication: a yg.Success of an og.Publication, or a yg.Failure of a th.c_2. */
    fun interface PublicationOpener {
        suspend fun open(asset: ah.a_2): yg.Try
    }

    /** The retriever and opener the plugin reads publications with, set as it attaches. */
    @JvmField
    var assetRetriever: AssetRetriever? = null

    @JvmField
    var publicationOpener: PublicationOpener? = null

    @JvmStatic
    fun requireAssetRetriever(): AssetRetriever = checkNotNull(assetRetriever) { "No asset retriever" }

    /** The publication in [asset]; a th.a_2 failure when the plugin has no opener. */
    @JvmStatic
    suspend fun openPublication(asset: ah.a_2): yg.Try =
        publicationOpener?.open(asset) ?: yg.Failure(th.a_2("no publication opener"))

    /** The reader view shown now. */
    @JvmStatic
    fun currentView(): BaseReaderView? = ReaderRegistry.currentView()

    /** The application the plugin runs in. */
    @JvmStatic
    fun application(): Application = ReaderRegistry.getApplication()
}

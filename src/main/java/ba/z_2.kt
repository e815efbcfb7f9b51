package ba

/** The view that shows the app's EPUB fragment [y] (a reader view, app.media2.BaseReaderView, is one); the fragment knows it as its hostView. */
open class z_2 {
    var y: app.epub.EpubNavigatorHolder? = null
        set(value) {
            field = value
            value?.hostView = this
        }
}

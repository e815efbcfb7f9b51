package yg

/** An absolute URL, such as https://readium/assets/. */
class AbsoluteUrl(value: String) : Url(value) {
    /** [url] resolved against this URL. */
    fun h(url: Url): AbsoluteUrl = AbsoluteUrl(java.net.URI(value).resolve(url.value).toString())
}

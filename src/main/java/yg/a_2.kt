package yg

/** An absolute URL, such as https://readium/assets/. */
class a_2(value: String) : Url(value) {
    /** [url] resolved against this URL. */
    fun h(url: Url): a_2 = a_2(java.net.URI(value).resolve(url.value).toString())
}

package gh

/** The details of an HTTP problem (RFC 7807): its title, type, status, detail and instance. */
class b0(
    @JvmField val title: String,
    @JvmField val type: String?,
    @JvmField val status: Int?,
    @JvmField val detail: String?,
    @JvmField val instance: String?,
)

package requests

import android.os.Bundle
import core.Link

/** An HTTP request: address, method, headers and extras. */
class HttpRequest(
    @JvmField val link: Link,
    @JvmField val method: HttpMethod,
    @JvmField val headers: Map<String, List<String>>,
    @JvmField val extras: Bundle,
)

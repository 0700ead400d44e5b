// Stand-in for OkHttp's Request (renamed): url, method, headers, body and tags.
package request

import body.RequestBody
import http.HttpUrl

class Request(
    @JvmField val url: HttpUrl,
    @JvmField val method: String,
    @JvmField val headers: List<String>,
    @JvmField val body: RequestBody?,
    @JvmField val tags: Map<Class<*>, Any>
)

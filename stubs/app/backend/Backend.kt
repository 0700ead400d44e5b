// Stand-in for Google datatransport's CCT backend types (R8-renamed): config, request, response.
package app.backend

import java.net.URL

class BackendConfig(@JvmField val encoder: Lazy<Any?>, @JvmField val readTimeout: Int)

class TransportRequest(@JvmField val url: URL, @JvmField val payload: Any?, @JvmField val apiKey: String?)

class TransportResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)

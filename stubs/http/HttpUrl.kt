// Stand-in for OkHttp's HttpUrl (renamed): a parsed request URL.
package http

class HttpUrl(@JvmField val url: String) {
    override fun toString() = url
}

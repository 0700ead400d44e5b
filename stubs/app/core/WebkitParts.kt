// Stand-in for androidx.webkit internals (R8-renamed): the feature check for message payloads,
// the JavaScript reply proxy and the factory that makes it as the boundary object's peer.
package app.core

import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.util.Features

object FeatureFlags {
    /** A feature the WebView provider declares; none is declared without a provider here. */
    class Feature(@JvmField val name: String, private val supported: () -> Boolean) {
        fun isSupported(): Boolean = supported()
    }

    @JvmField
    val messagePayload = Feature(Features.WEB_MESSAGE_ARRAY_BUFFER) { false }
}

class ReplyProxy(@JvmField val boundary: JsReplyProxyBoundaryInterface) {
    fun postMessage(message: String) = boundary.postMessage(message)
}

class PeerFactory(private val kind: Int, private val boundary: JsReplyProxyBoundaryInterface) : Callable<Any> {
    override fun call(): Any = ReplyProxy(boundary)
}

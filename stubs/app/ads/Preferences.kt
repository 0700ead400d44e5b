// Stand-in for OK Tracer's HTTP client holder (crash-report upload service, not rebuilt): there is
// no upload server here, so every request is answered 503 and nothing is sent.
package app.ads

import com.google.android.gms.internal.ads.tn
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.InputStream

object Preferences {
    class Body(@JvmField val source: InputStream)

    class Response(@JvmField val code: Int, @JvmField val body: Body) : Closeable {
        override fun close() = body.source.close()
    }

    class Client {
        fun execute(request: tn): Response = Response(503, Body(ByteArrayInputStream("offline".toByteArray())))
    }

    @JvmStatic
    val httpClient: Lazy<Client> = lazy { Client() }
}

// Stand-in for Google datatransport's retry function interface (R8-renamed): one attempt of a request.
package app.retry

import app.backend.TransportResponse

interface ResultSource {
    fun sendRequest(transportContext: Any?): TransportResponse
}

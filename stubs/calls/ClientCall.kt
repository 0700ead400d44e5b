// Stand-in for GMS RemoteCall (R8-renamed): one call on a connected client.
package calls

interface ClientCall {
    fun fetchLastLocation(provider: Any?, listener: Any?)
}

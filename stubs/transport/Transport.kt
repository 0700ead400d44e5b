// Stand-in for Google datatransport's runtime (renamed, not served under these names): where an
// event goes, and the event.
package transport

class TransportTarget(@JvmField val backendName: String)

class TransportEvent(@JvmField val payload: ByteArray)

// Stand-in for Google datatransport's TransportContext (R8-renamed).
package app.contexts

class EventContext(@JvmField val backendName: String, @JvmField val extras: ByteArray?, @JvmField val priority: Int)

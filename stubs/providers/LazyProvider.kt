// Stand-in for a DivKit lazy provider (not served; R8-renamed).
package providers

class LazyProvider(@JvmField val kind: Int, @JvmField val source: Any?)

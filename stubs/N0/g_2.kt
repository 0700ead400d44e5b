// Stand-in for a Play Core DI module (R8-renamed): its context holder c.
package N0

class g_2(@JvmField val c: Any?)

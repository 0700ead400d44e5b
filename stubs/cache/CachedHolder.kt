// Stand-in for a DivKit lazy holder (not served; R8-renamed): the value once made.
package cache

class CachedHolder(@JvmField var value: Any?)

// Stand-in for a library value holder (R8-renamed).
package storage

class ValueHolder(@JvmField val value: Any?)

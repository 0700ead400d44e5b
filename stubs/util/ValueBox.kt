// Stand-in for a library value box (R8-renamed).
package util

class ValueBox(@JvmField val content: Any?)

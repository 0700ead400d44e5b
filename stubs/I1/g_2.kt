// Stand-in for a library value type (R8-renamed) kept in an AtomicReference.
package I1

class g_2(@JvmField val value: Any?)

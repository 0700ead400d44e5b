// Stand-in for DivKit's in-memory template map (not served; R8-renamed).
package q

class e_2 {
    @JvmField val map: MutableMap<String, Any?> = LinkedHashMap()
    fun get(name: String): Any? = map[name]
}

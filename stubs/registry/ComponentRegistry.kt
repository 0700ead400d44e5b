// Stand-in for DivKit's component registry (not served; R8-renamed).
package registry

class ComponentRegistry {
    @JvmField val components: MutableMap<String, Any?> = LinkedHashMap()
}

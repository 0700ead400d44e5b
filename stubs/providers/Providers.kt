// Stand-in for Play Asset Delivery DI sources (not served; R8-renamed).
package providers

interface InstanceSource {
    fun get(): Any?
}

interface DependencySource {
    fun get(): Any?
}

// Stand-in for a Play Core DI factory interface (R8-renamed).
package factories

interface FactorySource {
    fun create(): Any
}

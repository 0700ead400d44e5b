// Stand-in for a DivKit deferred initializer lambda (not served; R8-renamed): registers the owner
// in the registry when first run.
package actions

import registry.ComponentRegistry

class DeferredBlock(private val registry: ComponentRegistry, private val kind: Int, private val owner: Any) : () -> Any? {
    override fun invoke(): Any? {
        registry.components[owner.javaClass.name + "#" + kind] = owner
        return owner
    }
}

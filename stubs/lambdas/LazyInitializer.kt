// Stand-in for a DivKit lazy initializer lambda (not served; R8-merged): kind 5 builds the
// controller's stored-values store.
package lambdas

import controllers.StoredValueController

class LazyInitializer(private val kind: Int, private val owner: Any) : () -> Any? {
    override fun invoke(): Any? = when (owner) {
        is StoredValueController -> owner.storeFactory()
        else -> owner
    }
}

// Stand-in for kotlinx.serialization's merged descriptor-builder lambdas under their R8 name (not
// public): kind 22 (polymorphic) declares the elements "type" and "value"; kind 25 (object) none.
package collections

class DescriptorBuilders(val kind: Int, val source: Any?) : (MutableList<String>) -> Unit {
    override fun invoke(elements: MutableList<String>) {
        if (kind == 22) {
            elements.add("type")
            elements.add("value")
        }
    }
}

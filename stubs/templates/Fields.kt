// Stand-in for DivKit's template fields (not served; R8-renamed): a value, a reference to a data
// key, or absent; each may be overridden from the data.
package templates

sealed class Field(@JvmField val overridable: Boolean)

class FieldValue(overridable: Boolean, @JvmField val value: Any?) : Field(overridable)

class FieldReference(overridable: Boolean, @JvmField val reference: String) : Field(overridable)

class FieldAbsent private constructor(overridable: Boolean) : Field(overridable) {
    companion object {
        @JvmField val overridableAbsent = FieldAbsent(true)
        @JvmField val plainAbsent = FieldAbsent(false)
    }
}

// Stand-in for a DivKit div-data internal (DivKit is not served here; renamed): a template field: a value, or none.
package template

class Field<T>(val value: T?) {
    val isPresent get() = value != null
}

// Stand-in for a DivKit div-data internal (DivKit is not served here; renamed): value validators.
package parser

object Validators {
    @JvmField val ALWAYS_VALID: (Any?) -> Boolean = { true }
}

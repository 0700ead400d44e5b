// Stand-in for a DivKit div-data internal (DivKit is not served here; renamed): an expression; here a constant value.
package expression

class Expression<T>(val value: T)

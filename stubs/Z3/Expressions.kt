// Stand-in for DivKit's expression runtime (not served; R8-renamed to Z3.i_2 for the resolver):
// constant expressions and expression lists, evaluated (a) and observed (c / b) under their R8 names.
package Z3

import java.io.Closeable

open class i_2

/** A value an expression yields; a constant never changes, so observing it only gives a no-op handle. */
open class Expr<T>(@JvmField val value: T) {
    open fun a(resolver: i_2): T = value
    open fun c(resolver: i_2, callback: (T) -> Unit): Closeable = Closeable {}
}

open class ExprList<T>(@JvmField val values: List<T>) {
    open fun a(resolver: i_2): List<T> = values
    open fun b(resolver: i_2, callback: (List<T>) -> Unit): Closeable = Closeable {}
}

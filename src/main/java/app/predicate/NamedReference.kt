/*
 * Matches a string only when it equals reference exactly, case-sensitively.
 */
package app.predicate

class NamedReference(flag: Boolean, val reference: String) : StringPredicate(flag) {
    override fun test(str: String): Boolean = str == reference
}

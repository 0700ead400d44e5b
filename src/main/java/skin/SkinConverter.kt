package skin

/**
 * R8-merged class, one role per kind. Kind 8 is the base of a JSON value (gesture.JsonValue), whose
 * subclasses give its string form.
 */
open class SkinConverter(@JvmField val kind: Int) {
    open fun stringValue(): String = toString()
}

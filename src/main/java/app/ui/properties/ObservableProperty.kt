/*
 * Holds one value for Kotlin property delegation. setValue asks beforeChange whether to accept a
 * new value. If it returns false, the stored value stays the same and afterChange is not called.
 * If it returns true, the value is replaced and afterChange gets both the old and the new value.
 */
package app.ui.properties

import kotlin.reflect.KProperty

abstract class ObservableProperty(value: Any?) {
    private var value: Any? = value

    open fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean = true
    abstract fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?)

    open fun getValue(thisRef: Any?, property: KProperty<*>): Any? = value
    open fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Any?) {
        val old = value
        if (!beforeChange(property, old, newValue)) return

        value = newValue
        afterChange(property, old, newValue)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}

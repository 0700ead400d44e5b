/*
 * Hands each observed value on to the owner's j method; in mode 0 it first appends the owner's g
 * field, cast to this callback type, to that value's observer list.
 */
package app.cache

import androidx.appcompat.widget.l1
import kotlin.jvm.internal.Lambda
import observer.ObservedValue

class ObserverCallback(
    @JvmField val owner: l1,
    @JvmField val mode: Int
) : Lambda<Unit>(1), Function1<ObservedValue, Unit> {

    override fun invoke(it: ObservedValue) {
        when (mode) {
            0 -> {
                it.observers.add(owner.g as ObserverCallback)
                owner.j(it)
            }
            else -> owner.j(it)
        }
    }
}

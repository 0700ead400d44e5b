// Stand-in for Play Billing's bundled ImmutableList (R8-renamed): an unmodifiable copy.
package com.google.android.gms.internal.play_billing

class e_2(items: Collection<*>) : AbstractList<Any?>() {
    private val items = ArrayList<Any?>(items)
    override val size: Int get() = items.size
    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmStatic
        fun j(items: Collection<*>): e_2 = e_2(items)
    }
}

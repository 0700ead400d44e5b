// Stand-in for DivKit's warning collector (not served; R8-renamed): the warnings and their observers.
package warnings

class WarningCollector {
    @JvmField val warnings: MutableList<Throwable> = ArrayList()
    @JvmField val observers: MutableList<(List<Throwable>) -> Unit> = ArrayList()

    fun notifyObservers() = observers.forEach { it(warnings) }
}

// Stand-in for an R8-merged Kotlin collections helper (not served): the numbers from..to as a list,
// here the pending log batches of the crash-report store.
package E4

object j_2 {
    @JvmStatic
    fun G0(from: Int, to: Int): List<Int> = (from..to).toList()
}

// Stand-in for a library purchase-listener type under its R8 name (not served).
package purchases

fun interface PurchaseListener {
    fun onPurchasesUpdated(result: Any?, purchases: List<Any>?)
}

// Stand-in for an androidx.lifecycle internal under its R8 names (not public in the served
// library): W_2 is a ViewModelStoreOwner, K_2.e gives its ViewModelStore.
package androidx.lifecycle

typealias W_2 = ViewModelStoreOwner

object K_2 {
    @JvmStatic
    fun e(owner: W_2): ViewModelStore = owner.viewModelStore
}

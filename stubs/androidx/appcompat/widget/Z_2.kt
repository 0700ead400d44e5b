// Stand-in for an appcompat-side error callback interface (R8-renamed) of the merged holder.
package androidx.appcompat.widget

interface Z_2 {
    fun onError(dataTag: Int, error: String)
}

// R8 name of the platform SparseArray of objects.
package sparse

typealias SparseObjectArray = android.util.SparseArray<Any?>

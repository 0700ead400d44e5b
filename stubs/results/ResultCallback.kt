// Stand-in for androidx.activity's ActivityResultCallback (R8-renamed).
package results

interface ResultCallback {
    fun onResult(result: Any?)
}

// Stand-in for GMS TaskCompletionSource (R8-renamed): the result once set.
package taskresults

class TaskCompletion {
    @JvmField var result: Any? = null
    @JvmField var complete = false

    fun setResult(value: Any?) { result = value; complete = true }
}

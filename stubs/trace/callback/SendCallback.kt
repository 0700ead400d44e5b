// Stand-in for OK Tracer's upload callback (not served).
package trace.callback

fun interface SendCallback {
    fun onSent()
}

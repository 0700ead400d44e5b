// Stand-in for OK Tracer's native minidump handler (a native library, not rebuilt): keeps the folder
// where dumps of native crashes go.
package ru.ok.tracer.minidump

object Minidump {
    @JvmStatic
    var directory: String? = null
        private set

    @JvmStatic
    fun init(path: String) {
        directory = path
    }
}

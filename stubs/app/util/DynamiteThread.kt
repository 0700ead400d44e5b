// Stand-in for GMS Dynamite's loader thread (R8-renamed): a thread that waits so its context class loader can be read.
package app.util

class DynamiteThread(group: ThreadGroup, name: String) : Thread(group, name) {
    override fun run() {
        synchronized(this) {
            try { (this as Object).wait() } catch (e: InterruptedException) {}
        }
    }
}

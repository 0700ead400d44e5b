// Stand-in for a library task dispatcher (R8-renamed): runs the handed task.
package dispatch

import background.BackgroundTask

object TaskDispatcher {
    @JvmStatic
    fun dispatch(task: BackgroundTask) = task.run()
}

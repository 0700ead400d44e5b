// Stand-in for datatransport's default scheduler (renamed): its backends by name, the store guard
// that persists events, and the task that persists one event.
package transport.scheduling

import java.util.logging.Logger
import transport.TransportEvent
import transport.TransportTarget
import transport.persistence.EventStore

class EventScheduler(@JvmField val guard: EventStore) {
    @JvmField val backendRegistry: MutableMap<String, Any> = HashMap()

    companion object {
        @JvmField val LOGGER: Logger = Logger.getLogger("DefaultScheduler")
    }
}

class PersistTask(
    private val scheduler: EventScheduler,
    private val target: TransportTarget,
    private val event: TransportEvent,
    private val kind: Int
) : Runnable {
    override fun run() {
        scheduler.guard.persist(target, event)
    }
}

// Stand-in for datatransport's event store (renamed): persisted events per backend, and the
// critical section that writes run in.
package transport.persistence

import transport.TransportEvent
import transport.TransportTarget

class EventStore {
    @JvmField val events: MutableMap<String, MutableList<TransportEvent>> = HashMap()

    @Synchronized
    fun runCriticalSection(section: Runnable) = section.run()

    fun persist(target: TransportTarget, event: TransportEvent) {
        events.getOrPut(target.backendName) { ArrayList() }.add(event)
    }
}

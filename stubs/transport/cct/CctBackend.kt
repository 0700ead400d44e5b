// Stand-in for datatransport's CCT backend (renamed): decorates an event before it is stored.
package transport.cct

import transport.TransportEvent

class CctBackend {
    fun decorate(event: TransportEvent): TransportEvent = event
}

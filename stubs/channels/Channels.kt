// Stand-in for kotlinx.coroutines' buffered channel kinds under R8 names; each hands on to a served
// Channel of the same capacity and overflow policy (0 suspend, 1 drop oldest, 2 drop latest here
// follows BufferOverflow's order).
package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

open class BufferedQueue(@JvmField val capacity: Int, onUndelivered: ((Any?) -> Unit)?, overflow: BufferOverflow = BufferOverflow.SUSPEND) {
    @JvmField val channel: Channel<Any?> = Channel(capacity, overflow, onUndelivered)
}

class ConflatedQueue(capacity: Int, overflowPolicy: Int, onUndelivered: ((Any?) -> Unit)?) :
    BufferedQueue(capacity, onUndelivered, BufferOverflow.values()[overflowPolicy])

object ChannelCapacity {
    @JvmField val defaultCapacity = 64
}

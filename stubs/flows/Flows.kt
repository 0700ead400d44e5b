// Stand-in for kotlinx.coroutines' StateFlow types under their R8 names; MutableValueState hands
// on to the served MutableStateFlow.
package flows

import kotlinx.coroutines.flow.MutableStateFlow

fun interface ValueCollector {
    suspend fun emit(value: Any?)
}

interface ValueFlow {
    suspend fun collect(collector: ValueCollector): Nothing
}

interface ValueState : ValueFlow {
    fun getValue(): Any?
}

class MutableValueState(initial: Any?) : ValueState {
    private val flow = MutableStateFlow(initial)

    override fun getValue(): Any? = flow.value
    fun setValue(value: Any?) { flow.value = value }

    override suspend fun collect(collector: ValueCollector): Nothing = flow.collect { collector.emit(it) }
}

// Stand-in for kotlinx.coroutines' Flow and FlowCollector under their R8 names (the served flow
// types have other method names here).
package e5

interface g_2 {
    suspend fun emit(value: Any?)
}

interface f {
    suspend fun e(collector: g_2)
}

// Stand-in for a library value consumer interface (R8-renamed).
package K

interface c_2 {
    fun b(value: I1.g_2?)
}

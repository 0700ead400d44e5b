// Stand-in for a Play Core DI provider interface (R8-renamed).
package B2

interface c_2 {
    fun zza_3(): Any
}

// Stand-in for a library provider interface under its R8 name (javax.inject.Provider-like; not served).
package providers

interface ValueProvider {
    fun get(): Any?
}

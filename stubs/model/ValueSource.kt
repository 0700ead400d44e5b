// Stand-in for a library DI source interface (R8-renamed).
package model

interface ValueSource {
    fun provide(): Any
}

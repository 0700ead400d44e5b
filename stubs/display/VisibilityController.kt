// Stand-in for a library visibility controller (R8-renamed): remembers the last state it was given.
package display

class VisibilityController {
    @JvmField var state = -1
    fun update(state: Int) { this.state = state }
}

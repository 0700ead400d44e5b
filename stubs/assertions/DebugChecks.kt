// Stand-in for DivKit's debug assertions holder (not served; R8-renamed).
package assertions

object DebugChecks {
    @JvmField var flags = 0
}

// Stand-in for a library feature flag holder (R8-renamed).
package utils

object AppFlags {
    @JvmField var enabled = false
}

// Stand-in for androidx.profileinstaller's DiagnosticsCallback (R8-renamed).
package d6

import java.io.Serializable

interface b_2 {
    fun c(i: Int, dest: Serializable?)
    fun f()
}

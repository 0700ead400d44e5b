// Stand-in for DivKit's typeface provider (not served; R8-renamed).
package fonts

import android.graphics.Typeface

open class TypefaceProvider {
    open fun getRegular(): Typeface = Typeface.DEFAULT
    open fun getBold(): Typeface = Typeface.DEFAULT_BOLD
}

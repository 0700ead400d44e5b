// Stand-in for DivKit's typeface provider by weight (not served; R8-renamed).
package typefaces

import android.graphics.Typeface

open class FontProvider {
    open fun getTypefaceFor(weight: Int): Typeface? = Typeface.create(Typeface.DEFAULT, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
}

// Stand-in for DivKit's resolved text style (not served; R8-renamed).
package textstyle

import android.graphics.Typeface

data class TextStyleSpec(
    @JvmField val fontSize: Float,
    @JvmField val typeface: Typeface,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    @JvmField val textColor: Int,
)

// Stand-in for androidx.core TypefaceCompat's impl holder (R8-renamed); hands on to the served TypefaceCompat.
package typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

object TypefaceHelper {
    @JvmField val impl = Impl()

    class Impl {
        /** A typeface from the fetched font files. */
        fun R(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
            TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}

// Stand-in for androidx.core ContentInfoCompat's builder interface and its pre-API-31 builder
// (R8-renamed); both hand on to the served ContentInfoCompat.Builder.
package app.core

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

interface ContentBuilder {
    fun setLinkUri(uri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): ContentInfoCompat
}

class LegacyContentBuilder : ContentBuilder {
    var clip: ClipData? = null
    var source = 0
    private var link: Uri? = null
    private var extraData: Bundle? = null

    override fun setLinkUri(uri: Uri?) { link = uri }
    override fun setExtras(extras: Bundle?) { extraData = extras }
    override fun build(): ContentInfoCompat =
        ContentInfoCompat.Builder(clip!!, source).setLinkUri(link).setExtras(extraData).build()
}

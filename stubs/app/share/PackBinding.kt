// Stand-in for androidx.core's ShareCompat.IntentBuilder internals (R8-renamed, read as fields): builds a share intent and starts it through a chooser.
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri

class PackBinding(private val context: Context) {
    @JvmField val intent = Intent(Intent.ACTION_SEND)
    @JvmField var chooserTitle: CharSequence? = null
    @JvmField var uris: ArrayList<Uri>? = null

    fun startChooser() {
        val streams = uris
        if (streams != null && streams.size > 1) {
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams)
        } else if (streams != null && streams.size == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, streams[0])
        }
        if (!streams.isNullOrEmpty()) intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, chooserTitle))
    }
}

// Stand-in for emoji2's MetadataRepo holder (R8-renamed): the repo read from the font and its metadata.
package emoji

import android.graphics.Typeface
import androidx.emoji2.text.MetadataRepo
import java.nio.ByteBuffer

class MetadataRepoHolder(typeface: Typeface, metadata: ByteBuffer) {
    @JvmField val repo: MetadataRepo = MetadataRepo.create(typeface, metadata)
}

// Stand-in for Okio's source-to-text read (renamed): the whole source as UTF-8 text.
package util.text

import java.io.InputStream

object Texts {
    @JvmStatic
    fun readText(source: InputStream): String = source.readBytes().toString(Charsets.UTF_8)
}

// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback (R8-renamed).
package app.skin.render

import emoji.PackBinding

interface ImageUtils {
    fun onLoaded(repo: PackBinding)
    fun onFailed(throwable: Throwable?)
}

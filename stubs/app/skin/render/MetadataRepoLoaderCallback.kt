// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback (R8-renamed).
package app.skin.render

import emoji.MetadataRepoHolder

interface MetadataRepoLoaderCallback {
    fun onLoaded(repo: MetadataRepoHolder)
    fun onFailed(throwable: Throwable?)
}

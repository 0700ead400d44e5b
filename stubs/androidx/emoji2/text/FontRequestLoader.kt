// Stand-in for emoji2's font-request loading internals (R8-renamed, not public API): the metadata
// loader interface h, the font-request loader p_2, its config q_2, the executor-closing callback
// j_2 and the API 28 signature helper b_2. Fonts are fetched through the served androidx.core.
package androidx.emoji2.text

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import app.session.FragmentTransitionCallback
import app.skin.render.MetadataRepoLoaderCallback
import emoji.MetadataRepoHolder
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import platform.PlatformHelper

interface h {
    fun d(callback: MetadataRepoLoaderCallback)
}

class p_2(@JvmField val b: Context, @JvmField val request: FontRequest) : h {
    @JvmField val e = Any()
    @JvmField var g: Executor? = null
    @JvmField var i: MetadataRepoLoaderCallback? = null

    /** The first font the provider returns; fails on a bad status or an empty answer. */
    fun c(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(b, null, request)
        if (result.statusCode != 0) throw RuntimeException("fetchFonts failed (${result.statusCode})")
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    /** Forgets the callback once loading ended. */
    fun a() {
        synchronized(e) { i = null }
    }

    override fun d(callback: MetadataRepoLoaderCallback) {
        val executor = synchronized(e) {
            i = callback
            g ?: Executors.newSingleThreadExecutor().also { g = it }
        }
        executor.execute(FragmentTransitionCallback(11, this))
    }
}

class q_2(@JvmField val b: h)

/** Hands the result on, then shuts the loader's executor down. */
class j_2(private val callback: MetadataRepoLoaderCallback, private val executor: ThreadPoolExecutor) : MetadataRepoLoaderCallback {
    override fun onLoaded(repo: MetadataRepoHolder) {
        try { callback.onLoaded(repo) } finally { executor.shutdown() }
    }

    override fun onFailed(throwable: Throwable?) {
        try { callback.onFailed(throwable) } finally { executor.shutdown() }
    }
}

class b_2(kind: Int) : PlatformHelper(kind) {
    @Suppress("DEPRECATION")
    override fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            .signingInfo?.apkContentsSigners ?: emptyArray()
}

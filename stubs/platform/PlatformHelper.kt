// Stand-in for emoji2's DefaultEmojiCompatConfig helper (R8-renamed): the provider's signatures.
package platform

import android.content.pm.PackageManager
import android.content.pm.Signature

open class PlatformHelper(@JvmField val kind: Int) {
    @Suppress("DEPRECATION")
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}

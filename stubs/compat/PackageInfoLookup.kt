// Stand-in for OK Tracer's package-info compat call (not served).
package compat

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageInfoLookup {
    @JvmStatic
    fun getPackageInfo(packageManager: PackageManager, packageName: String): PackageInfo =
        packageManager.getPackageInfo(packageName, 0)
}

// Stand-in for androidx.core's SupportMenuItem (renamed).
package support

import android.view.MenuItem

interface SupportMenuItem : MenuItem

// Stand-in for a Play Core context holder (R8-renamed).
package B1

import android.content.Context

class c_2(@JvmField val a: Context)

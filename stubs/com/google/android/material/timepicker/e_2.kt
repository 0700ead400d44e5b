// Stand-in for a Material time-picker internal (R8-renamed, not public API).
package com.google.android.material.timepicker

abstract class e_2 {
    abstract fun l()
}

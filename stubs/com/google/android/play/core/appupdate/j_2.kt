// Stand-in for Play Core's in-app-update service holder (R8-renamed): its context.
package com.google.android.play.core.appupdate

import android.content.Context

class j_2(@JvmField val context: Context)

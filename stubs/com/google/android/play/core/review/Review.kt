// Stand-in for Play Core's in-app review internals (the review service is not here; R8-renamed):
// the review service holder e_2 and the manager b_2 over it.
package com.google.android.play.core.review

import android.content.Context

class e_2(@JvmField val context: Context)

class b_2(@JvmField val service: e_2)

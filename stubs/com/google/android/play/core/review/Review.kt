// Stand-in for Play Core's in-app review internals (the review service is not here; R8-renamed):
// the review service holder e_2 and the manager b_2 over it, whose review flow completes at once.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context

class e_2(@JvmField val context: Context)

class b_2(@JvmField val service: e_2) {
    /** Play never tells whether the card showed; with no store here the flow completes at once. */
    fun launchReviewFlow(activity: Activity, listener: app.tasks.TaskListener) = listener.onComplete(app.tasks.TaskResult())
}

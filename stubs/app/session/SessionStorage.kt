// Stand-in for OK Tracer's session storage handle (not served): the context whose tracer folder
// holds "session.data" (SingletonFactory kind 0).
package app.session

import android.content.Context

class SessionStorage(val context: Context)

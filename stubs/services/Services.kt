// Stand-in for UMP / Dagger DI internals (not served; R8-renamed): the application wrapper, the
// delegate factory, the codec holder with its context, and the provider interface.
package services

import android.app.Application
import android.content.Context

class ApplicationWrapper(@JvmField val application: Application)

class GalleryCodec(@JvmField val context: Context)

interface InstanceFactory {
    fun provide(): Any?
}

/** Dagger's DelegateFactory: hands on to the delegate set later. */
class FactoryDelegate {
    @JvmField var delegate: InstanceFactory? = null
    fun provide(): Any? = (delegate ?: throw IllegalStateException()).provide()
}

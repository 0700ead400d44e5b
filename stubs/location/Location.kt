// Stand-in for play-services-location client internals (R8-renamed): the client with its
// connection and features, and the parcel reader.
package location

import android.os.Parcel
import android.os.Parcelable

class LocationClientImpl(@JvmField val clientBinding: Binding, private val features: Array<String>?) {
    class Binding(@JvmField val connection: Any?)

    @JvmField var connected = true

    fun getAvailableFeatures(): Array<String>? = features

    fun checkConnected() = check(connected) { "Not connected. Call connect() and wait for onConnected() to be called." }
}

object ParcelHelper {
    /** The parcelable the reply holds after its "present" flag, or null. */
    @JvmStatic
    fun read(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
        if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
}

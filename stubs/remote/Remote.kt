// Stand-in for a GMS client and its service interface (R8-renamed): the binder call with its
// interface descriptor.
package remote

import android.os.Parcel

interface ServiceInterface {
    val descriptor: String
    /** Sends the request parcel with the transaction code; returns the reply. */
    fun transact(code: Int, data: Parcel): Parcel
}

class ServiceClient(@JvmField val service: ServiceInterface?)

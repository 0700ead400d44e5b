// Stand-in for play-services-location API pieces (R8-renamed): the last-location request and its feature.
package locationapi

class LastLocationRequest(@JvmField val tag: String?)

object LocationFeatures {
    @JvmField val lastLocation = "last_location_request"
}

// Stand-in for DivKit's image request (not served; R8-renamed): the view size it is for.
package request

class ImageRequest(@JvmField val width: Int = 0, @JvmField val height: Int = 0)

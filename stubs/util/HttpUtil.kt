// Stand-in for OkHttp's Util (renamed): the client name used in thread names.
package util

object HttpUtil {
    const val CLIENT_NAME = "OkHttp"
}

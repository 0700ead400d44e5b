// Stand-in for OkHttp's RequestBody (renamed): the bytes a request sends.
package body

class RequestBody(@JvmField val content: ByteArray)

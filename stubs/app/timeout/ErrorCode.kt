// Stand-in for an OkHttp HTTP/2 internal (renamed, library internal): the stream error codes used here.
package app.timeout

enum class ErrorCode { CANCEL }

// Stand-in for firebase-encoders' EncodingException (R8-renamed).
package app.encoding

class EncodingError(message: String?) : RuntimeException(message)

// Stand-in for DivKit's parsing exception (not served; R8-renamed): the message and the json it concerns.
package environment

open class ParsingException(message: String, @JvmField val json: Any? = null, cause: Throwable? = null) : RuntimeException(message, cause)

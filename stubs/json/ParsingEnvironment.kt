// Stand-in for a DivKit div-data internal (DivKit is not served here; renamed): the parsing environment and its error logger.
package json

/** Collects the errors reported while parsing. */
class ParsingEnvironment {
    val errors = ArrayList<Exception>()
    val logger: (Exception) -> Unit = { errors += it }
}

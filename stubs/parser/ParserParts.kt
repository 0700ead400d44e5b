// Stand-in names for DivKit's json parsing helpers as another part of the code calls them
// (R8-renamed): the same reader, type helpers and environment, and its converters.
package parser

typealias JsonReader = parsing.JsonParser
typealias TypeHelpers = parsing.TypeHelpers

object Converters {
    @JvmField val STRING_TO_COLOR = parsing.ValueConverters.toColor
    @JvmField val NUMBER_TO_DOUBLE = parsing.ValueConverters.toDouble
    @JvmField val NUMBER_TO_INT = parsing.ValueConverters.toInt
    @JvmField val NUMBER = parsing.ValueConverters.toDouble
    @JvmField val IDENTITY = parsing.JsonParser.identity
}

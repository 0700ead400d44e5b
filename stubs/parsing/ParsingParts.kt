// Stand-in for DivKit's json parsing helpers (not served; R8-renamed): reads optional values,
// expressions, entities and lists from json, converting and validating each and logging what fails.
package parsing

import environment.ErrorLogger
import environment.ParsingException
import expressions.ConstantExpression
import expressions.Expression
import expressions.ExpressionList
import org.json.JSONArray
import org.json.JSONObject
import variables.ValueType

typealias ParsingEnvironment = environment.ParsingEnvironment

fun interface ListValidator {
    fun isValid(list: List<*>?): Boolean
}

/** DivKit's TypeHelper for each value kind: whether a value fits, and its default. */
object TypeHelpers {
    class Helper(private val default: Any, private val check: (Any) -> Boolean) : ValueType {
        override fun isValid(value: Any) = check(value)
        override fun defaultValue() = default
    }

    @JvmField val BOOLEAN = Helper(false) { it is Boolean }
    @JvmField val INTEGER = Helper(0L) { it is Long }
    @JvmField val INT = INTEGER
    @JvmField val DOUBLE = Helper(0.0) { it is Double }
    @JvmField val NUMBER = DOUBLE
    @JvmField val STRING = Helper("") { it is String }
    @JvmField val COLOR = Helper(0) { it is Int }

    @JvmStatic
    fun <T : Enum<T>> enumHelper(values: Array<T>): ValueType = Helper(values.first()) { v -> values.any { it == v } }
}

object ValueConverters {
    @JvmField val toDouble: (Any?) -> Any? = { (it as? Number)?.toDouble() }
    @JvmField val toInt: (Any?) -> Any? = { (it as? Number)?.toLong() }
    @JvmField val toBoolean: (Any?) -> Any? = { when (it) { is Boolean -> it; is Number -> it.toInt() != 0; else -> null } }
    @JvmField val toColor: (Any?) -> Any? = { (it as? String)?.let { s -> runCatching { util.Colors.parseColor(s) }.getOrNull() } }
}

object JsonParser {
    @JvmField val alwaysValid: (Any?) -> Boolean = { true }
    @JvmField val ALWAYS_VALID = alwaysValid
    @JvmField val defaultValidator: (Any?) -> Boolean = { it !is String || it.isNotEmpty() }
    @JvmField val STRING_VALIDATOR = defaultValidator
    @JvmField val identity: (Any?) -> Any? = { it }
    @JvmField val NO_CONVERSION = identity

    private fun <T> logged(logger: ErrorLogger, block: () -> T?): T? = try {
        block()
    } catch (e: Exception) {
        logger.logError(e)
        null
    }

    /** The entity under key, made by creator; null when absent or invalid (logged). */
    @JvmStatic
    fun readOptional(json: JSONObject, key: String, creator: (ParsingEnvironment, JSONObject) -> Any?, logger: ErrorLogger, env: ParsingEnvironment): Any? =
        json.optJSONObject(key)?.let { logged(logger) { creator(env, it) } }

    @JvmStatic
    fun readOptionalValue(json: JSONObject, key: String, converter: (Any?) -> Any?, validator: (Any?) -> Boolean, logger: ErrorLogger): Any? {
        val raw = json.opt(key) ?: return null
        val value = converter(raw)
        if (value == null || !validator(value)) {
            logger.logError(ParsingException("Value '$raw' at '$key' is not valid", json))
            return null
        }
        return value
    }

    /** A constant expression of the converted value; an "@{...}" text stays a string constant. */
    @JvmStatic
    fun readOptionalExpression(
        json: JSONObject, key: String, converter: (Any?) -> Any?, validator: (Any?) -> Boolean,
        logger: ErrorLogger, default: Expression?, typeHelper: ValueType,
    ): Expression? {
        val raw = json.opt(key) ?: return null
        if (raw is String && raw.contains("@{")) return expressions.StringConstant(raw)
        val value = readOptionalValue(json, key, converter, validator, logger) ?: return default
        return if (typeHelper.isValid(value)) ConstantExpression(value) else default
    }

    @JvmStatic
    fun readOptionalList(json: JSONObject, key: String, creator: (ParsingEnvironment, JSONObject) -> Any?, logger: ErrorLogger, env: ParsingEnvironment): List<Any?>? {
        val array = json.optJSONArray(key) ?: return null
        return (0 until array.length()).mapNotNull { i -> array.optJSONObject(i)?.let { logged(logger) { creator(env, it) } } }
    }

    @JvmStatic
    fun readList(json: JSONObject, key: String, creator: (ParsingEnvironment, JSONObject) -> Any?, validator: ListValidator, logger: ErrorLogger, env: ParsingEnvironment): List<Any?> {
        val list = readOptionalList(json, key, creator, logger, env) ?: throw ParsingException("Value for key '$key' is missing", json)
        if (!validator.isValid(list)) throw ParsingException("Value for key '$key' is not valid", json)
        return list
    }

    @JvmStatic
    fun readOptionalRawList(json: JSONObject, key: String, validator: ListValidator, logger: ErrorLogger): List<Any?>? {
        val array: JSONArray = json.optJSONArray(key) ?: return null
        val list = (0 until array.length()).map { array.opt(it) }
        if (!validator.isValid(list)) {
            logger.logError(ParsingException("Value for key '$key' is not valid", json))
            return null
        }
        return list
    }

    @JvmStatic
    fun readOptionalValueList(json: JSONObject, key: String, validator: ListValidator, logger: ErrorLogger): List<Any?>? =
        readOptionalRawList(json, key, validator, logger)

    @JvmStatic
    fun readExpressionList(json: JSONObject, key: String, validator: ListValidator, logger: ErrorLogger, env: ParsingEnvironment, typeHelper: ValueType): ExpressionList {
        val list = readOptionalRawList(json, key, validator, logger) ?: throw ParsingException("Value for key '$key' is missing", json)
        return ExpressionList.constant(list.map { ValueConverters.toColor(it) ?: it })
    }
}

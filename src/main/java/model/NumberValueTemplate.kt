package model

import expression.Expression
import fields.FieldReader
import json.JsonSerializable
import json.JsonTemplate
import json.ParsingEnvironment
import org.json.JSONObject
import parser.Converters
import parser.JsonParser
import parser.TypeHelpers
import parser.Validators
import template.Field

/**
 * The value field is read once, at construction, with parent's field passed along; a null parent
 * passes null.
 */
class NumberValueTemplate(env: ParsingEnvironment, parent: NumberValueTemplate?, required: Boolean, json: JSONObject) :
    JsonSerializable, JsonTemplate {
    val value: Field<Expression<Double>> = JsonParser.readExpressionField(
        json,
        "value",
        required,
        parent?.value,
        Converters.NUMBER,
        Validators.ALWAYS_VALID,
        env.logger,
        TypeHelpers.NUMBER
    )

    /**
     * The key "value" here must match the key read at construction, or the wrong field is
     * resolved.
     */
    override fun resolve(env: ParsingEnvironment, data: JSONObject): JsonSerializable {
        return NumberValue(
            FieldReader.resolveExpression(
                value,
                env,
                "value",
                data,
                ValueReader.NUMBER_VALUE
            )
        )
    }

    override fun writeToJson(): JSONObject {
        return JSONObject().apply {
            // The "type" tag marks the written JSON as a number value template.
            JsonParser.write(this, "type", "number", Converters.IDENTITY)
            JsonParser.writeExpression(this, "value", value)
        }
    }
}

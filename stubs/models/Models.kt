// Stand-in for DivKit's div2 entity model and its parsers (not served; R8-renamed): each entity
// keeps the json it was read from; the two containers parsed field by field (Indicator, TabsModel)
// and the radial gradient keep their fields in declaration order; defaults, validators, type
// helpers and string converters as the parsers use them.
package models

import environment.ParsingEnvironment
import expressions.ConstantExpression
import expressions.Expression
import org.json.JSONObject
import parsing.ListValidator
import parsing.TypeHelpers

typealias Creator = (ParsingEnvironment, JSONObject) -> Any?
typealias Converter = (Any?) -> Any?
typealias Validator = (Any?) -> Boolean

/** A parsed entity: the json it was read from. */
open class Entity(@JvmField val json: JSONObject)

/** An entity parsed field by field: the fields in declaration order. */
open class Fields(vararg fields: Any?) {
    @JvmField val fields: List<Any?> = fields.toList()
}

private fun constant(value: Any): Expression = ConstantExpression(value)
private fun enumConverter(vararg names: String): Converter = { v -> (v as? String)?.takeIf { it in names } }
private val nonNegative: Validator = { (it as? Number)?.toDouble()?.let { d -> d >= 0 } ?: false }
private val positive: Validator = { (it as? Number)?.toDouble()?.let { d -> d > 0 } ?: false }
private val unitInterval: Validator = { (it as? Number)?.toDouble()?.let { d -> d in 0.0..1.0 } ?: false }
private val notEmpty = ListValidator { it != null && it.isNotEmpty() }
private val atLeastTwo = ListValidator { it != null && it.size >= 2 }
private fun entity(json: String) = JSONObject(json)

enum class SizeUnit { DP, SP, PX }
enum class FontWeight { LIGHT, MEDIUM, REGULAR, BOLD }

class Dimension(@JvmField val unit: Expression, @JvmField val value: Expression)

class TextStyleModel(
    @JvmField val fontSize: Expression,
    @JvmField val fontSizeUnit: Expression,
    @JvmField val fontWeight: Expression,
    @JvmField val fontWeightValue: Expression?,
    @JvmField val offset: Offset?,
    @JvmField val textColor: Expression,
) {
    class Offset(@JvmField val x: Dimension?, @JvmField val y: Dimension?)
}

class Accessibility(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> Accessibility(json) } }
}

class Action(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> Action(json) } }
}

class Border(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> Border(json) } }
}

class DisappearAction(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> DisappearAction(json) } }
}

class EdgeInsets(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> EdgeInsets(json) } }
}

class FixedSize(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> FixedSize(json) } }
}

class ItemShape(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> ItemShape(json) } }
}

class TabTitleDelimiter(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> TabTitleDelimiter(json) } }
}

class TabTitleStyle(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> TabTitleStyle(json) } }
}

class Tooltip(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> Tooltip(json) } }
}

class Transform(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> Transform(json) } }
}

class Trigger(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> Trigger(json) } }
}

class VariableTrigger(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> VariableTrigger(json) } }
}

class VisibilityAction(json: JSONObject) : Entity(json) {
    companion object { @JvmField val CREATOR: Creator = { _, json -> VisibilityAction(json) } }
}

class AppearanceTransition(json: JSONObject) : Entity(json)

class ChangeTransition(json: JSONObject) : Entity(json)

class Focus(json: JSONObject) : Entity(json)

class LayoutProvider(json: JSONObject) : Entity(json)

class SizeSpec(json: JSONObject) : Entity(json)

object ActionParsers {
    @JvmField val variables: Creator = { _, json -> Entity(json) }
}

object ElementParser {
    @JvmField val APPEAR_TRANSITION: Creator = { _, json -> Entity(json) }
    @JvmField val BACKGROUND: Creator = { _, json -> Entity(json) }
    @JvmField val CHANGE_TRANSITION: Creator = { _, json -> Entity(json) }
}

object ElementParsers {
    @JvmField val appearanceTransition: Creator = { _, json -> AppearanceTransition(json) }
    @JvmField val background: Creator = { _, json -> Entity(json) }
    @JvmField val changeTransition: Creator = { _, json -> ChangeTransition(json) }
}

object EntityParser {
    @JvmField val EXTENSION: Creator = { _, json -> Entity(json) }
    @JvmField val FOCUS: Creator = { _, json -> Entity(json) }
}

object EntryParser {
    @JvmField val VARIABLE: Creator = { _, json -> Entity(json) }
}

object LayoutParser {
    @JvmField val SHAPE: Creator = { _, json -> Entity(json) }
    @JvmField val SIZE: Creator = { _, json -> Entity(json) }
}

object LayoutProviderParsers {
    @JvmField val creator: Creator = { _, json -> LayoutProvider(json) }
}

object PropertyParsers {
    @JvmField val extension: Creator = { _, json -> Entity(json) }
    @JvmField val focus: Creator = { _, json -> Focus(json) }
}

object SizeParsers {
    @JvmField val size: Creator = { _, json -> SizeSpec(json) }
    @JvmField val tabItem: Creator = { _, json -> Entity(json) }
}

object ValueParser {
    @JvmField val ITEMS_PLACEMENT: Creator = { _, json -> Entity(json) }
    @JvmField val LAYOUT_PROVIDER: Creator = { _, json -> Entity(json) }
    @JvmField val RADIAL_CENTER: Creator = { _, json -> Entity(json) }
    @JvmField val RADIAL_RADIUS: Creator = { _, json -> Entity(json) }
}

object AlignmentParsers {
    @JvmField val horizontal: Converter = enumConverter("left", "center", "right", "start", "end")
    @JvmField val vertical: Converter = enumConverter("top", "center", "bottom", "baseline")
}

object Alignments {
    @JvmField val HORIZONTAL_FROM_STRING = AlignmentParsers.horizontal
    @JvmField val VERTICAL_FROM_STRING = AlignmentParsers.vertical
}

object IndicatorAnimation {
    @JvmField val FROM_STRING: Converter = enumConverter("scale", "worm", "slider")
}

object Visibility {
    @JvmField val FROM_STRING: Converter = enumConverter("visible", "invisible", "gone")
}

object VisibilityConverter {
    @JvmField val fromString = Visibility.FROM_STRING
}

class Indicator(vararg fields: Any?) : Fields(*fields) {
    companion object {
        @JvmField val ACTIVE_ITEM_COLOR_DEFAULT_VALUE = constant(0xffffdc60.toInt())
        @JvmField val ACTIVE_ITEM_SIZE_DEFAULT_VALUE = constant(1.3)
        @JvmField val ACTIVE_ITEM_SIZE_VALIDATOR = positive
        @JvmField val ALIGNMENT_HORIZONTAL_TYPE_HELPER = TypeHelpers.STRING
        @JvmField val ALIGNMENT_VERTICAL_TYPE_HELPER = TypeHelpers.STRING
        @JvmField val ALPHA_DEFAULT_VALUE = constant(1.0)
        @JvmField val ALPHA_VALIDATOR = unitInterval
        @JvmField val ANIMATION_DEFAULT_VALUE = constant("scale")
        @JvmField val ANIMATION_TYPE_HELPER = TypeHelpers.STRING
        @JvmField val COLUMN_SPAN_VALIDATOR = nonNegative
        @JvmField val HEIGHT_DEFAULT_VALUE = SizeSpec(entity("{\"type\":\"wrap_content\"}"))
        @JvmField val INACTIVE_ITEM_COLOR_DEFAULT_VALUE = constant(0x33919cb5)
        @JvmField val MINIMUM_ITEM_SIZE_DEFAULT_VALUE = constant(0.5)
        @JvmField val MINIMUM_ITEM_SIZE_VALIDATOR = positive
        @JvmField val ROW_SPAN_VALIDATOR = nonNegative
        @JvmField val SHAPE_DEFAULT_VALUE = Entity(entity("{\"type\":\"rounded_rectangle\"}"))
        @JvmField val SPACE_BETWEEN_CENTERS_DEFAULT_VALUE = FixedSize(entity("{\"value\":15}"))
        @JvmField val TRANSITION_TRIGGERS_VALIDATOR = notEmpty
        @JvmField val VISIBILITY_DEFAULT_VALUE = constant("visible")
        @JvmField val VISIBILITY_TYPE_HELPER = TypeHelpers.STRING
        @JvmField val WIDTH_DEFAULT_VALUE = SizeSpec(entity("{\"type\":\"match_parent\"}"))
    }
}

class TabsModel(vararg fields: Any?) : Fields(*fields) {
    companion object {
        @JvmField val ALIGNMENT_HORIZONTAL_TYPE_HELPER = TypeHelpers.STRING
        @JvmField val ALIGNMENT_VERTICAL_TYPE_HELPER = TypeHelpers.STRING
        @JvmField val ALPHA_DEFAULT_VALUE = constant(1.0)
        @JvmField val ALPHA_VALIDATOR = unitInterval
        @JvmField val COLUMN_SPAN_VALIDATOR = nonNegative
        @JvmField val DYNAMIC_HEIGHT_DEFAULT_VALUE = constant(false)
        @JvmField val HAS_SEPARATOR_DEFAULT_VALUE = constant(false)
        @JvmField val HEIGHT_DEFAULT_VALUE = SizeSpec(entity("{\"type\":\"wrap_content\"}"))
        @JvmField val ITEMS_VALIDATOR = notEmpty
        @JvmField val RESTRICT_PARENT_SCROLL_DEFAULT_VALUE = constant(false)
        @JvmField val ROW_SPAN_VALIDATOR = nonNegative
        @JvmField val SELECTED_TAB_DEFAULT_VALUE = constant(0L)
        @JvmField val SELECTED_TAB_VALIDATOR = nonNegative
        @JvmField val SEPARATOR_COLOR_DEFAULT_VALUE = constant(0x14000000)
        @JvmField val SEPARATOR_PADDINGS_DEFAULT_VALUE = EdgeInsets(entity("{\"left\":12,\"right\":12,\"top\":0,\"bottom\":0}"))
        @JvmField val SWITCH_TABS_BY_CONTENT_SWIPE_ENABLED_DEFAULT_VALUE = constant(true)
        @JvmField val TITLE_PADDINGS_DEFAULT_VALUE = EdgeInsets(entity("{\"left\":12,\"right\":12,\"top\":0,\"bottom\":8}"))
        @JvmField val TRANSITION_TRIGGERS_VALIDATOR = notEmpty
        @JvmField val VISIBILITY_DEFAULT_VALUE = constant("visible")
        @JvmField val VISIBILITY_TYPE_HELPER = TypeHelpers.STRING
        @JvmField val WIDTH_DEFAULT_VALUE = SizeSpec(entity("{\"type\":\"match_parent\"}"))
    }
}

class RadialGradient(
    @JvmField val centerX: Any?,
    @JvmField val centerY: Any?,
    @JvmField val colors: expressions.ExpressionList,
    @JvmField val radius: Any?,
) {
    companion object {
        @JvmField val CENTER_X_DEFAULT_VALUE = Entity(entity("{\"type\":\"relative\",\"value\":0.5}"))
        @JvmField val CENTER_Y_DEFAULT_VALUE = Entity(entity("{\"type\":\"relative\",\"value\":0.5}"))
        @JvmField val COLORS_VALIDATOR = atLeastTwo
        @JvmField val RADIUS_DEFAULT_VALUE = Entity(entity("{\"type\":\"relative\",\"value\":\"farthest_corner\"}"))
    }
}

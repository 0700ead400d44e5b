// Stand-in for a kotlin.reflect KType under its R8 name: the class, nullability and type arguments.
package types

class TypeRef(@JvmField val type: Class<*>, private val nullable: Boolean, private val args: List<Any?> = emptyList()) {
    fun isNullable() = nullable
    fun arguments(): List<Any?> = args
}

/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, when the object is first used,
 * and keeps it in addSuppressedMethod.
 */
package reflect

import java.lang.reflect.Method

internal object ThrowableSuppressionReflection {

    // Throwable.addSuppressed(Throwable), or null when it is not found
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods

        // Both the name and the single Throwable parameter must match; find returns the first such
        // method.
        addSuppressedMethod = methods.find { method ->
            method.name == "addSuppressed" && method.parameterTypes.size == 1 &&
                    method.parameterTypes[0] == Throwable::class.java
        }

        methods.find { it.name == "getSuppressed" }
    }
}

// Stand-in for DivKit's parsing environment (not served; R8-renamed): the logger parse errors go to.
package environment

open class ParsingEnvironment(@JvmField val logger: ErrorLogger = ErrorLogger.collecting()) {
    open fun logger(): ErrorLogger = logger
}

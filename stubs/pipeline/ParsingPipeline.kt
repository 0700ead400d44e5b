// Stand-in for DivKit's parsing pipeline (not served; R8-renamed).
package pipeline

class ParsingPipeline(@JvmField val parent: Any?, @JvmField val bundle: Any?, @JvmField val logger: Any?)

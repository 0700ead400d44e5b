// Stand-in for DivKit's evaluation context (not served; R8-renamed): where warnings are reported.
package evaluation

class EvaluationContext(@JvmField val reporter: Any?)

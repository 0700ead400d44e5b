// Stand-in for a DivKit reporter lambda (not served; R8-renamed).
package reporting

class ReporterCallback(@JvmField val kind: Int, @JvmField val reporter: Any?)

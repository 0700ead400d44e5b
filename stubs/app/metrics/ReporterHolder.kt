// Stand-in for an AppMetrica DI holder (R8-renamed): it carries the reporter configuration source.
package app.metrics

class ReporterHolder(@JvmField val value: Any?)

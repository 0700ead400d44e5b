// Stand-in for Kotlin's internal TransformingSequence (renamed): a source sequence and its transform.
package mapping

class MappedSequence(@JvmField val source: Any?, @JvmField val transform: Any?)

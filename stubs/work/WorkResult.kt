// Stand-in for DivKit's storage execution result (not served; R8-renamed): the errors of a run.
package work

import errors.StorageError

class WorkResult(@JvmField val failures: List<StorageError>, @JvmField val kind: Int)

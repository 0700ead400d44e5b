// Stand-in for OK Tracer's key-value store (not served; R8-renamed): the values and the file they
// are written to (FragmentTransitionCallback kind 2).
package prefs

import java.io.File
import java.util.concurrent.atomic.AtomicReference

class PickerBinding(
    @JvmField val valuesRef: Lazy<AtomicReference<Map<String, Any?>>>,
    @JvmField val fileProvider: () -> File,
)

// Stand-in for small DI pieces of the bundled Play and UMP libraries (R8-renamed): bindings,
// the application module, and the factory / source interfaces the merged classes implement.
package di

import android.app.Application

class Binding(@JvmField val delegate: Any?)

class BindingWrapper(@JvmField val binding: Binding)

class ApplicationModule(@JvmField val application: Application)

interface InstanceFactory { fun create(): Any }

interface InstanceSource { fun provide(): Any }

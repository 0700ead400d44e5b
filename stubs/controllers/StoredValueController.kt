// Stand-in for DivKit's stored-value controller (not served; R8-renamed): makes the store on first use.
package controllers

import variablestore.StoredValuesStore

class StoredValueController(@JvmField val storeFactory: () -> StoredValuesStore)

// Stand-in for a library callback wrapper under its R8 name (not served): hands results on to its
// purchase listener.
package callbacks

import purchases.PurchaseListener

class ListenerCallback(val listener: PurchaseListener, val kind: Int)

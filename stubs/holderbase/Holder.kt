// Stand-in for a DivKit generated variant holder base (not served; R8-renamed).
package holderbase

abstract class Holder(@JvmField val value: Any?)

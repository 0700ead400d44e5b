// Stand-in for DivKit's generated variant holders (not served; R8-renamed).
package holders

class PrimaryHolder(value: Any?) : holderbase.Holder(value)

class SecondaryHolder(value: Any?) : holderbase.Holder(value)

// Stand-in for DivKit's stored-value key under its R8 name (not served): name, variant and suffix.
package keys

class CompositeKey(val name: String, val variant: String, val suffix: String)

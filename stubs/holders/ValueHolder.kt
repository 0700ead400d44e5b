// Stand-in for a library value holder under its R8 name (not served).
package holders

class ValueHolder(@JvmField var value: Any?)

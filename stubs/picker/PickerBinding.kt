// Stand-in for a library preferences store under its R8 name (not served): where its file comes from.
package picker

class PickerBinding(val fileProvider: () -> Any?)

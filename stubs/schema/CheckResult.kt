// Stand-in for Room's RoomOpenHelper.ValidationResult (R8-renamed).
package schema

class CheckResult(@JvmField val isValid: Boolean, @JvmField val expectedFoundMsg: String?)

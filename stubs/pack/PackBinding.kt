// Stand-in for ViewPager2's accessibility provider holder (R8-renamed): the pager it acts on.
package pack

class PackBinding(@JvmField val pager: Any?)

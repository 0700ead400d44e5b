// Stand-in for ViewPager2's accessibility provider (R8-renamed): the pager it acts on.
package pager

class PagerAccessibility(@JvmField val viewPager: Any?)

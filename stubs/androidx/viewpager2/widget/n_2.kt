// R8 name of the served ViewPager2.
package androidx.viewpager2.widget

typealias n_2 = ViewPager2

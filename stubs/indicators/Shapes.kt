// Stand-in for DivKit's indicator item shapes (not served; R8-renamed).
package indicators

interface RoundedRectShape {
    val itemWidth: Float
    val itemHeight: Float
}

interface CircleShape {
    val radius: Float
}

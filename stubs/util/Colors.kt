// Stand-in for DivKit's colour parser (not served; R8-renamed): #RGB, #ARGB, #RRGGBB or #AARRGGBB.
package util

object Colors {
    @JvmStatic
    fun parseColor(text: String): Int {
        require(text.startsWith("#")) { "Wrong color format $text" }
        val hex = text.substring(1)
        val full = when (hex.length) {
            3 -> "ff" + hex.map { "$it$it" }.joinToString("")
            4 -> hex.map { "$it$it" }.joinToString("")
            6 -> "ff$hex"
            8 -> hex
            else -> throw IllegalArgumentException("Wrong color format $text")
        }
        return full.toLong(16).toInt()
    }
}

// Stand-in for OkHttp's Headers.Builder (renamed): name/value pairs in order.
package headers

class HeadersBuilder {
    private val namesAndValues = ArrayList<String>()

    fun addLenient(name: String, value: String): HeadersBuilder {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
        return this
    }

    fun removeAll(name: String): HeadersBuilder {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
            } else {
                i += 2
            }
        }
        return this
    }

    fun build(): List<String> = ArrayList(namesAndValues)
}

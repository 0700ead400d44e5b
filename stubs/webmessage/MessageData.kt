// Stand-in for androidx.webkit's WebMessageCompat (R8-renamed): a string (type 0) or an array buffer (type 1).
package webmessage

class MessageData() {
    @JvmField var text: String? = null
    @JvmField var type = 0

    constructor(text: String?) : this() { this.text = text }
}

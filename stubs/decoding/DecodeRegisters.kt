// Stand-in for protobuf-lite's ArrayDecoders.Registers (R8-renamed): the last decoded values.
package decoding

class DecodeRegisters {
    @JvmField var intValue = 0
    @JvmField var longValue = 0L
    @JvmField var objectValue: Any? = null
}

// Stand-in for the protobuf-lite runtime bundled in Play Billing (R8-renamed, not public API): the
// parse exception N_2, byte strings u_2, unknown fields o0_2, message schemas l0_2 / d0_2 and the
// repeated-field lists K_2 / G_2 that the merged decoder fills.
package com.google.android.gms.internal.play_billing

import decoding.DecodeRegisters

class N_2(message: String) : java.io.IOException(message) {
    companion object {
        @JvmStatic fun b() = N_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
        @JvmStatic fun c() = N_2("Protocol message end-group tag did not match expected tag.")
        @JvmStatic fun d() = N_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.")
    }
}

class u_2 private constructor(@JvmField val bytes: ByteArray) {
    companion object {
        @JvmField val d = u_2(ByteArray(0))

        @JvmStatic
        fun g(start: Int, length: Int, buffer: ByteArray) = u_2(buffer.copyOfRange(start, start + length))
    }
}

class o0_2 {
    @JvmField val tags = ArrayList<Int>()
    @JvmField val values = ArrayList<Any?>()

    fun c(tag: Int, value: Any?) { tags.add(tag); values.add(value) }

    companion object {
        @JvmStatic fun b() = o0_2()
    }
}

interface l0_2 {
    fun c(message: Any, buffer: ByteArray, start: Int, end: Int, registers: DecodeRegisters)
    fun zze(): Any
    fun a(message: Any)
}

interface d0_2 : l0_2 {
    fun s(message: Any, buffer: ByteArray, pos: Int, limit: Int, endTag: Int, registers: DecodeRegisters): Int
}

open class K_2 : ArrayList<Any?>()

class G_2 : K_2() {
    fun g(value: Int) { add(value) }
}

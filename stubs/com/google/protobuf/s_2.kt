// Stand-in for protobuf-lite's MessageLite and its array encoder under their obfuscated names (the
// app's build renamed them): i = the serialized size, j = write to an encoder; h_2 writes into a
// fixed array, f being how much it has written.
package com.google.protobuf

import java.io.IOException

abstract class s_2 {
    abstract fun i(schema: Any?): Int

    @Throws(IOException::class)
    abstract fun j(output: h_2)
}

class h_2(private val buffer: ByteArray, private val limit: Int) {
    @JvmField
    var f = 0

    @Throws(IOException::class)
    fun write(bytes: ByteArray) {
        if (f + bytes.size > limit) throw IOException("Out of space: position $f, limit $limit")
        bytes.copyInto(buffer, f)
        f += bytes.size
    }
}

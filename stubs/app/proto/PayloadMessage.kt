// Stand-in for a protobuf-lite message under a made-up name: its payload bytes, written as they are.
package app.proto

import com.google.protobuf.h_2
import com.google.protobuf.s_2

class PayloadMessage(private val payload: ByteArray) : s_2() {
    override fun i(schema: Any?): Int = payload.size
    override fun j(output: h_2) = output.write(payload)
}

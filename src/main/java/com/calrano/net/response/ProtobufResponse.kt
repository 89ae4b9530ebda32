/*
 * Decodes the response stream as one Paginate.Wrapper protobuf message.
 */
package com.calrano.net.response

import java.io.InputStream
import trans.Paginate

class ProtobufResponse(inputStream: InputStream) : AbstractResponse<Paginate.Wrapper>(inputStream) {

    override fun phase(): Paginate.Wrapper {
        // Reads the stream to its end; malformed bytes throw InvalidProtocolBufferException.
        return Paginate.Wrapper.parser().parseFrom(inputStream)
    }

}

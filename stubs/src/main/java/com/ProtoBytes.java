// Stand-in for protobuf's ByteString: the serialized key, handed on to protobuf.
package com;

import com.google.protobuf.ByteString;

public class ProtoBytes {
    public final ByteString bytes;

    public ProtoBytes(ByteString bytes) {
        this.bytes = bytes;
    }
}

// Stand-in for protobuf-lite's MessageLiteOrBuilder.
package com;

public interface MessageLiteOrBuilder {
}

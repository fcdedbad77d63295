// Stand-in for protobuf-lite's message builder.
package com;

public class Builder {
    /**
     * The argument is ignored; protobuf-lite's Builder keeps it as its default instance.
     */
    public Builder(Object unused) {
    }
}

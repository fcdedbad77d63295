// Stand-in for protobuf-lite's raw message info: the default instance, the encoded field info and its objects, kept as given.
package com;

public class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }

    /** Whether the info describes any field; an empty info describes none. */
    public boolean describesFields() {
        return !info.isEmpty();
    }
}

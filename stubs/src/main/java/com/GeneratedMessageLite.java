// Stand-in for protobuf-lite's generated message base: the dispatch methods, default instances and parsing against the message info.
package com;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    /** The dispatch method numbers. */
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;

    public static final Map<Class<?>, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dispatch(int method, Object arg1, Object arg2);

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite instance) {
        defaultInstances.put(type, instance);
    }

    public Object createBuilder() {
        return dispatch(NEW_BUILDER, null, null);
    }

    /**
     * Reads a new message of the default instance's type from the wire format. Fields that the
     * message info does not describe are skipped; an empty info describes none.
     */
    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, CodedInputStream input, ExtensionRegistryLite registry) {
        GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.dispatch(NEW_MUTABLE_INSTANCE, null, null);
        RawMessageInfo info = (RawMessageInfo) defaultInstance.dispatch(BUILD_MESSAGE_INFO, null, null);
        if (info.describesFields()) {
            throw new UnsupportedOperationException("field info is not read here");
        }
        int tag;
        // Fields are dropped as they are skipped; protobuf-lite's parser keeps fields its schema
        // does not describe in the unknown-field set and makes the message immutable before
        // returning it.
        while ((tag = input.readTag()) != 0) {
            if (!input.skipField(tag)) {
                throw new IllegalArgumentException("Protocol message end-group tag did not match expected tag.");
            }
        }
        return message;
    }
}

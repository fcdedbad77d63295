// Stand-in for protobuf's extension registry, handed on to protobuf.
package com;

import com.google.protobuf.ExtensionRegistryLite;

public class ProtoExtensionRegistry {
    public final ExtensionRegistryLite registry;

    public ProtoExtensionRegistry(ExtensionRegistryLite registry) {
        this.registry = registry;
    }

    public static ProtoExtensionRegistry empty() {
        return new ProtoExtensionRegistry(ExtensionRegistryLite.getEmptyRegistry());
    }
}

// Stand-in for protobuf's ExtensionRegistryLite (empty: the messages declare no extensions).
package com.google.protobuf;

public class ExtensionRegistryLite extends h.g.e.j_2 {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }
}

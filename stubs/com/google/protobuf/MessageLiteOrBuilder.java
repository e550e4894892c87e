// Stand-in for protobuf-lite's MessageLiteOrBuilder (marker for messages and their builders).
package com.google.protobuf;

/**
 * Empty here, while protobuf's interface declares isInitialized and getDefaultInstanceForType.
 */
public interface MessageLiteOrBuilder {
}

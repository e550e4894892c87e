/*
 * Shared type for Level2 and its builder; declares no methods of its own.
 */
package app.level.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LevelOrBuilder extends MessageLiteOrBuilder {
}

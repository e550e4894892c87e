// Stand-in for protobuf-lite's Parser.
package com.google.protobuf;

import java.io.InputStream;

/**
 * Only four of protobuf Parser's methods are declared here, while the library's interface has many
 * more overloads.
 */
public interface Parser<MessageType> {
    MessageType parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
    MessageType parseFrom(byte[] data) throws InvalidProtocolBufferException;
    MessageType parseFrom(ByteString data) throws InvalidProtocolBufferException;
    MessageType parseFrom(InputStream input) throws InvalidProtocolBufferException;
}

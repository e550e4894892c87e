// Stand-in for protobuf-lite's AbstractParser: every parseFrom reads a whole input and checks it ended cleanly.
package com.google.protobuf;

import java.io.InputStream;

public abstract class AbstractParser<MessageType extends MessageLite> implements Parser<MessageType> {
    /**
     * Unlike protobuf's AbstractParser, this stub never checks that required fields are set after
     * parsing.
     */
    private MessageType parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        MessageType result = parsePartialFrom(input, ExtensionRegistryLite.getEmptyRegistry());
        input.checkLastTagWas(0);
        return result;
    }

    public MessageType parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(CodedInputStream.newInstance(data));
    }

    public MessageType parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(data.toByteArray());
    }

    public MessageType parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(CodedInputStream.readAll(input));
    }
}

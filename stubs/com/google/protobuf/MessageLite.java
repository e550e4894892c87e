// Stand-in for protobuf-lite's MessageLite.
package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Lacks protobuf's newBuilderForType and writeDelimitedTo.
 */
public interface MessageLite extends MessageLiteOrBuilder {
    void writeTo(CodedOutputStream output) throws IOException;
    void writeTo(OutputStream output) throws IOException;
    int getSerializedSize();
    byte[] toByteArray();
    ByteString toByteString();
    Parser<? extends MessageLite> getParserForType();
    Builder toBuilder();

    interface Builder extends MessageLiteOrBuilder {
        MessageLite build();
        MessageLite buildPartial();
    }
}

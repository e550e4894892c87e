// Stand-in for protobuf's InvalidProtocolBufferException (thrown for malformed or truncated input).
package com.google.protobuf;

public class InvalidProtocolBufferException extends h.g.e.p_2 {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}

// Stand-in for protobuf-lite's MessageLiteOrBuilder (short name h.g.e.x).
package h.g.e;

public interface x extends com.google.protobuf.MessageLiteOrBuilder {
}

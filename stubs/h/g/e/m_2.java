// Stand-in for protobuf-lite's GeneratedMessageLite (short name h.g.e.m_2); com.google.protobuf.GeneratedMessageLite extends it.
package h.g.e;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSetLite;
import java.io.IOException;
import java.io.InputStream;

public abstract class m_2<MessageType extends m_2<MessageType, BuilderType>, BuilderType extends m_2.b<MessageType, BuilderType>>
        implements w {
    /** One set per message, never replaced, so both names always see the same fields. */
    public final UnknownFieldSetLite unknownFields = new UnknownFieldSetLite();
    /**
     * GeneratedMessageLite starts every message on the shared empty UnknownFieldSetLite and swaps
     * in a fresh set when the first unknown field arrives; here each message allocates its own
     * mutable set up front.
     */
    public final UnknownFieldSetLite b_3 = unknownFields;
    public int memoizedSerializedSize = -1;
    public int c = -1;
    int memoizedHashCode;

    /** Old runtime's operation codes as the short-named messages see them (same order as MethodToInvoke). */
    public enum i_2 { IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER }

    // A message overrides exactly one of each pair below; the other hands on to it.
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return k(i_2.values()[method.ordinal()], arg0, arg1);
    }

    protected Object k(i_2 method, Object arg0, Object arg1) {
        return dynamicMethod(MethodToInvoke.values()[method.ordinal()], arg0, arg1);
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        d(output);
    }

    public void d(h.g.e.h_2 output) {
        try {
            writeTo((CodedOutputStream) output);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int getSerializedSize() {
        return f();
    }

    public int f() {
        return getSerializedSize();
    }

    protected final Object dynamicMethod(MethodToInvoke method) {
        return dynamicMethod(method, null, null);
    }

    @SuppressWarnings("unchecked")
    public final MessageType getDefaultInstanceForType() {
        return (MessageType) dynamicMethod(MethodToInvoke.GET_DEFAULT_INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public final Parser<MessageType> getParserForType() {
        return (Parser<MessageType>) dynamicMethod(MethodToInvoke.GET_PARSER);
    }

    @SuppressWarnings("unchecked")
    public final y<MessageType> p() {
        return (y<MessageType>) getParserForType();
    }

    public final boolean isInitialized() {
        return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.TRUE, null) != null;
    }

    @SuppressWarnings("unchecked")
    public final BuilderType newBuilderForType() {
        return (BuilderType) dynamicMethod(MethodToInvoke.NEW_BUILDER);
    }

    @SuppressWarnings("unchecked")
    public final BuilderType toBuilder() {
        BuilderType builder = newBuilderForType();
        builder.mergeFrom((MessageType) this);
        return builder;
    }

    public final BuilderType b() {
        return toBuilder();
    }

    public void makeImmutable() {
        dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE);
        unknownFields.makeImmutable();
    }

    public final void r() {
        makeImmutable();
    }

    public final ByteString toByteString() {
        return ByteString.wrap(toByteArray());
    }

    public final f_2 e() {
        return toByteString();
    }

    public final byte[] toByteArray() {
        byte[] result = new byte[f()];
        CodedOutputStream output = CodedOutputStream.newInstance(result);
        d(output);
        output.checkNoSpaceLeft();
        return result;
    }

    public final void writeTo(java.io.OutputStream output) throws IOException {
        output.write(toByteArray());
    }

    /** Runs the visitor over every field of this and other; a merge also takes other's unknown fields. */
    @SuppressWarnings("unchecked")
    void visit(GeneratedMessageLite.Visitor visitor, MessageType other) {
        dynamicMethod(MethodToInvoke.VISIT, visitor, other);
        // The set the visitor returns is discarded here, while GeneratedMessageLite assigns it
        // back to unknownFields.
        visitor.visitUnknownFields(unknownFields, ((m_2<?, ?>) other).unknownFields);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        try {
            visit(GeneratedMessageLite.EqualsVisitor.INSTANCE, (MessageType) other);
        } catch (GeneratedMessageLite.NotEqualsException e) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        if (memoizedHashCode == 0) {
            GeneratedMessageLite.HashCodeVisitor visitor = new GeneratedMessageLite.HashCodeVisitor();
            visit(visitor, (MessageType) this);
            memoizedHashCode = visitor.hashCode == 0 ? 1 : visitor.hashCode;
        }
        return memoizedHashCode;
    }

    @Override
    public String toString() {
        // Prints only the class name and byte count, unlike GeneratedMessageLite, whose toString
        // lists the fields that are set.
        return getClass().getSimpleName() + "(" + f() + " bytes)";
    }

    /** Keeps a field this message doesn't know; false on an end-group tag. */
    protected boolean parseUnknownField(int tag, CodedInputStream input) throws IOException {
        return unknownFields.mergeFieldFrom(tag, input);
    }

    protected final boolean A(int tag, g_2 input) throws IOException {
        return parseUnknownField(tag, (CodedInputStream) input);
    }

    /** Keeps an enum number this message doesn't know as an unknown varint field. */
    protected void mergeVarintField(int fieldNumber, int value) {
        unknownFields.mergeVarintField(fieldNumber, value);
    }

    protected final void s(int fieldNumber, int value) {
        mergeVarintField(fieldNumber, value);
    }

    public static Internal.IntList emptyIntList() {
        return com.google.protobuf.IntArrayList.EMPTY_LIST;
    }

    public static Internal.FloatList emptyFloatList() {
        return com.google.protobuf.FloatArrayList.EMPTY_LIST;
    }

    public static Internal.LongList emptyLongList() {
        return t.d;
    }

    @SuppressWarnings("unchecked")
    public static <E> Internal.ProtobufList<E> emptyProtobufList() {
        return (Internal.ProtobufList<E>) com.google.protobuf.ProtobufArrayList.EMPTY_LIST;
    }

    public static Internal.IntList mutableCopy(Internal.IntList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static Internal.FloatList mutableCopy(Internal.FloatList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static Internal.LongList mutableCopy(Internal.LongList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static <E> Internal.ProtobufList<E> mutableCopy(Internal.ProtobufList<E> list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static o_2.e_2 v(o_2.e_2 list) {
        return (o_2.e_2) mutableCopy((Internal.LongList) list);
    }

    public static <E> o_2.f_2<E> w(o_2.f_2<E> list) {
        return (o_2.f_2<E>) mutableCopy((Internal.ProtobufList<E>) list);
    }

    /** Reads a whole message from the input; parse failures come out of dynamicMethod wrapped in RuntimeException. */
    @SuppressWarnings("unchecked")
    public static <T extends m_2<T, ?>> T parsePartialFrom(T defaultInstance, CodedInputStream input, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        T result = (T) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
        try {
            result.dynamicMethod(MethodToInvoke.MERGE_FROM_STREAM, input, registry);
            result.makeImmutable();
        } catch (RuntimeException e) {
            Throwable cause = e.getCause();
            if (cause instanceof InvalidProtocolBufferException) throw (InvalidProtocolBufferException) cause;
            if (cause instanceof IOException) throw new InvalidProtocolBufferException(cause.getMessage());
            throw e;
        }
        return result;
    }

    static <T extends m_2<T, ?>> T parseFrom(T defaultInstance, CodedInputStream input, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        T result = parsePartialFrom(defaultInstance, input, registry);
        input.checkLastTagWas(0);
        if (!result.isInitialized()) throw new InvalidProtocolBufferException("Message missing required fields");
        return result;
    }

    public static <T extends m_2<T, ?>> T parseFrom(T defaultInstance, byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, CodedInputStream.newInstance(data), ExtensionRegistryLite.getEmptyRegistry());
    }

    public static <T extends m_2<T, ?>> T parseFrom(T defaultInstance, ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data.toByteArray());
    }

    public static <T extends m_2<T, ?>> T parseFrom(T defaultInstance, InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, CodedInputStream.readAll(input), ExtensionRegistryLite.getEmptyRegistry());
    }

    public static <T extends m_2<T, ?>> T x(T defaultInstance, InputStream input) throws p_2 {
        return parseFrom(defaultInstance, input);
    }

    public static <T extends m_2<T, ?>> T y(T defaultInstance, byte[] data) throws p_2 {
        return parseFrom(defaultInstance, data);
    }

    /** Builder: edits a private copy of the message, copied again after each build. */
    public abstract static class b<MessageType extends m_2<MessageType, BuilderType>, BuilderType extends b<MessageType, BuilderType>>
            implements w.a {
        public final MessageType defaultInstance;
        public MessageType instance;
        public MessageType b_3;
        public boolean isBuilt;

        @SuppressWarnings("unchecked")
        protected b(MessageType defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = this.b_3 = (MessageType) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
        }

        @SuppressWarnings("unchecked")
        public void copyOnWrite() {
            if (isBuilt) {
                MessageType copy = (MessageType) instance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
                copy.visit(GeneratedMessageLite.MergeFromVisitor.INSTANCE, instance);
                instance = b_3 = copy;
                isBuilt = false;
            }
        }

        public final void m() {
            copyOnWrite();
        }

        public MessageType buildPartial() {
            if (!isBuilt) {
                instance.makeImmutable();
                isBuilt = true;
            }
            return instance;
        }

        public final MessageType S() {
            return buildPartial();
        }

        public MessageType build() {
            MessageType result = buildPartial();
            // Throws IllegalStateException here, where protobuf's builders throw
            // UninitializedMessageException.
            if (!result.isInitialized()) throw new IllegalStateException("Message missing required fields");
            return result;
        }

        @SuppressWarnings("unchecked")
        public BuilderType mergeFrom(MessageType message) {
            copyOnWrite();
            instance.visit(GeneratedMessageLite.MergeFromVisitor.INSTANCE, message);
            return (BuilderType) this;
        }

        public final BuilderType o(MessageType message) {
            return mergeFrom(message);
        }

        @SuppressWarnings("unchecked")
        public BuilderType clear() {
            instance = b_3 = (MessageType) instance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
            isBuilt = false;
            return (BuilderType) this;
        }

        public MessageType getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    /** Visitor as the short-named messages see it; the runtime's visitors implement the real-named methods. */
    public interface j_2 extends GeneratedMessageLite.Visitor {
        default boolean l(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            return visitBoolean(minePresent, mine, otherPresent, other);
        }

        default int f(boolean minePresent, int mine, boolean otherPresent, int other) {
            return visitInt(minePresent, mine, otherPresent, other);
        }

        default long n(boolean minePresent, long mine, boolean otherPresent, long other) {
            return visitLong(minePresent, mine, otherPresent, other);
        }

        default float j(boolean minePresent, float mine, boolean otherPresent, float other) {
            return visitFloat(minePresent, mine, otherPresent, other);
        }

        default String i(boolean minePresent, String mine, boolean otherPresent, String other) {
            return visitString(minePresent, mine, otherPresent, other);
        }

        default f_2 m(boolean minePresent, f_2 mine, boolean otherPresent, f_2 other) {
            return visitByteString(minePresent, (ByteString) mine, otherPresent, (ByteString) other);
        }

        default <T extends MessageLite> T b(T mine, T other) {
            return visitMessage(mine, other);
        }

        @SuppressWarnings("unchecked")
        default <T> o_2.f_2<T> k(o_2.f_2<T> mine, o_2.f_2<T> other) {
            return (o_2.f_2<T>) visitList(mine, other);
        }

        default o_2.e_2 p(o_2.e_2 mine, o_2.e_2 other) {
            return (o_2.e_2) visitLongList(mine, other);
        }

        default o_2.b d(o_2.b mine, o_2.b other) {
            return (o_2.b) visitFloatList(mine, other);
        }

        default <K, V> v<K, V> g(v<K, V> mine, v<K, V> other) {
            return visitMap(mine, other);
        }
    }

    /** Holds the merge visitor under its short name. */
    public static final class h_2 {
        public static final GeneratedMessageLite.Visitor a = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
    }

    /** Parser that fills a new instance of one message type. */
    public static class c_2<T extends m_2<T, ?>> extends com.google.protobuf.AbstractParser<T> implements y<T> {
        private final T defaultInstance;

        public c_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return m_2.parsePartialFrom(defaultInstance, input, registry);
        }
    }
}

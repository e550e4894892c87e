// Stand-in for protobuf-lite 3.0's GeneratedMessageLite; the message machinery lives in its short-named base h.g.e.m_2.
package com.google.protobuf;

import h.g.e.m_2;
import h.g.e.v;

public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>>
        extends m_2<MessageType, BuilderType> {

    public enum MethodToInvoke { IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER }

    public abstract static class Builder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends Builder<MessageType, BuilderType>>
            extends m_2.b<MessageType, BuilderType> implements MessageLite.Builder {
        protected Builder(MessageType defaultInstance) {
            super(defaultInstance);
        }
    }

    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> extends m_2.c_2<T> {
        public DefaultInstanceBasedParser(T defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Walks two messages of one type field by field: merging, comparing or hashing. */
    public interface Visitor {
        /**
         * Protobuf-lite's Visitor also declares per-type oneof visits such as visitOneofInt and
         * visitOneofString, plus visitBooleanList, visitDoubleList, visitLazyMessage and
         * visitExtensions; this stub declares none of them.
         */
        boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other);
        int visitInt(boolean minePresent, int mine, boolean otherPresent, int other);
        long visitLong(boolean minePresent, long mine, boolean otherPresent, long other);
        float visitFloat(boolean minePresent, float mine, boolean otherPresent, float other);
        double visitDouble(boolean minePresent, double mine, boolean otherPresent, double other);
        String visitString(boolean minePresent, String mine, boolean otherPresent, String other);
        ByteString visitByteString(boolean minePresent, ByteString mine, boolean otherPresent, ByteString other);
        <T extends MessageLite> T visitMessage(T mine, T other);
        Object visitOneofMessage(boolean minePresent, Object mine, Object other);
        void visitOneofNotSet(boolean minePresent);
        <T> Internal.ProtobufList<T> visitList(Internal.ProtobufList<T> mine, Internal.ProtobufList<T> other);
        Internal.IntList visitIntList(Internal.IntList mine, Internal.IntList other);
        Internal.LongList visitLongList(Internal.LongList mine, Internal.LongList other);
        Internal.FloatList visitFloatList(Internal.FloatList mine, Internal.FloatList other);
        <K, V> v<K, V> visitMap(v<K, V> mine, v<K, V> other);
        void visitUnknownFields(UnknownFieldSetLite mine, UnknownFieldSetLite other);
    }

    /** Merge: a field set in other wins; lists are appended; messages merged; unknown fields appended. */
    public static final class MergeFromVisitor implements m_2.j_2 {
        public static final MergeFromVisitor INSTANCE = new MergeFromVisitor();

        public boolean visitBoolean(boolean mp, boolean mine, boolean op, boolean other) { return op ? other : mine; }
        public int visitInt(boolean mp, int mine, boolean op, int other) { return op ? other : mine; }
        public long visitLong(boolean mp, long mine, boolean op, long other) { return op ? other : mine; }
        public float visitFloat(boolean mp, float mine, boolean op, float other) { return op ? other : mine; }
        public double visitDouble(boolean mp, double mine, boolean op, double other) { return op ? other : mine; }
        public String visitString(boolean mp, String mine, boolean op, String other) { return op ? other : mine; }
        public ByteString visitByteString(boolean mp, ByteString mine, boolean op, ByteString other) { return op ? other : mine; }

        @SuppressWarnings("unchecked")
        public <T extends MessageLite> T visitMessage(T mine, T other) {
            if (mine != null && other != null) {
                m_2.b builder = (m_2.b) ((m_2) mine).toBuilder();
                builder.mergeFrom((m_2) other);
                return (T) builder.build();
            }
            return mine != null ? mine : other;
        }

        public Object visitOneofMessage(boolean mp, Object mine, Object other) {
            return mp ? visitMessage((MessageLite) mine, (MessageLite) other) : other;
        }

        public void visitOneofNotSet(boolean mp) {
        }

        public <T> Internal.ProtobufList<T> visitList(Internal.ProtobufList<T> mine, Internal.ProtobufList<T> other) {
            int size = mine.size();
            int otherSize = other.size();
            if (size > 0 && otherSize > 0) {
                if (!mine.isModifiable()) mine = mine.mutableCopyWithCapacity(size + otherSize);
                mine.addAll(other);
            }
            return size > 0 ? mine : other;
        }

        public Internal.IntList visitIntList(Internal.IntList mine, Internal.IntList other) {
            return (Internal.IntList) visitList((Internal.ProtobufList<Integer>) mine, other);
        }

        public Internal.LongList visitLongList(Internal.LongList mine, Internal.LongList other) {
            return (Internal.LongList) visitList((Internal.ProtobufList<Long>) mine, other);
        }

        public Internal.FloatList visitFloatList(Internal.FloatList mine, Internal.FloatList other) {
            return (Internal.FloatList) visitList((Internal.ProtobufList<Float>) mine, other);
        }

        public <K, V> v<K, V> visitMap(v<K, V> mine, v<K, V> other) {
            if (!other.isEmpty()) {
                if (!mine.a) mine = mine.d();
                mine.putAll(other);
            }
            return mine;
        }

        public void visitUnknownFields(UnknownFieldSetLite mine, UnknownFieldSetLite other) {
            mine.mergeFrom(other);
        }
    }

    public static final class NotEqualsException extends RuntimeException {
        static final NotEqualsException INSTANCE = new NotEqualsException();

        NotEqualsException() {
            super(null, null, false, false);
        }
    }

    /** Equality: throws NotEqualsException at the first field that differs. */
    public static final class EqualsVisitor implements m_2.j_2 {
        public static final EqualsVisitor INSTANCE = new EqualsVisitor();

        private static <T> T same(boolean equal, T mine) {
            if (!equal) throw NotEqualsException.INSTANCE;
            return mine;
        }

        public boolean visitBoolean(boolean mp, boolean mine, boolean op, boolean other) { return same(mp == op && mine == other, mine); }
        public int visitInt(boolean mp, int mine, boolean op, int other) { return same(mp == op && mine == other, mine); }
        public long visitLong(boolean mp, long mine, boolean op, long other) { return same(mp == op && mine == other, mine); }
        public float visitFloat(boolean mp, float mine, boolean op, float other) { return same(mp == op && mine == other, mine); }
        public double visitDouble(boolean mp, double mine, boolean op, double other) { return same(mp == op && mine == other, mine); }
        public String visitString(boolean mp, String mine, boolean op, String other) { return same(mp == op && mine.equals(other), mine); }
        public ByteString visitByteString(boolean mp, ByteString mine, boolean op, ByteString other) { return same(mp == op && mine.equals(other), mine); }

        public <T extends MessageLite> T visitMessage(T mine, T other) {
            return same(mine == null ? other == null : other != null && mine.equals(other), mine);
        }

        public Object visitOneofMessage(boolean mp, Object mine, Object other) { return same(mp && mine.equals(other), mine); }
        public void visitOneofNotSet(boolean mp) { same(!mp, null); }
        public <T> Internal.ProtobufList<T> visitList(Internal.ProtobufList<T> mine, Internal.ProtobufList<T> other) { return same(mine.equals(other), mine); }
        public Internal.IntList visitIntList(Internal.IntList mine, Internal.IntList other) { return same(mine.equals(other), mine); }
        public Internal.LongList visitLongList(Internal.LongList mine, Internal.LongList other) { return same(mine.equals(other), mine); }
        public Internal.FloatList visitFloatList(Internal.FloatList mine, Internal.FloatList other) { return same(mine.equals(other), mine); }
        public <K, V> v<K, V> visitMap(v<K, V> mine, v<K, V> other) { return same(mine.equals(other), mine); }
        public void visitUnknownFields(UnknownFieldSetLite mine, UnknownFieldSetLite other) { same(mine.equals(other), null); }
    }

    /** Hashing: folds every field into hashCode; changes nothing. */
    public static final class HashCodeVisitor implements m_2.j_2 {
        public int hashCode;

        private <T> T add(int h, T mine) {
            hashCode = 53 * hashCode + h;
            return mine;
        }

        public boolean visitBoolean(boolean mp, boolean mine, boolean op, boolean other) { return add(mine ? 1231 : 1237, mine); }
        public int visitInt(boolean mp, int mine, boolean op, int other) { return add(mine, mine); }
        public long visitLong(boolean mp, long mine, boolean op, long other) { return add(Long.hashCode(mine), mine); }
        public float visitFloat(boolean mp, float mine, boolean op, float other) { return add(Float.floatToIntBits(mine), mine); }
        public double visitDouble(boolean mp, double mine, boolean op, double other) { return add(Double.hashCode(mine), mine); }
        public String visitString(boolean mp, String mine, boolean op, String other) { return add(mine.hashCode(), mine); }
        public ByteString visitByteString(boolean mp, ByteString mine, boolean op, ByteString other) { return add(mine.hashCode(), mine); }
        public <T extends MessageLite> T visitMessage(T mine, T other) { return add(mine == null ? 37 : mine.hashCode(), mine); }
        public Object visitOneofMessage(boolean mp, Object mine, Object other) { return add(mine.hashCode(), mine); }
        public void visitOneofNotSet(boolean mp) { }
        public <T> Internal.ProtobufList<T> visitList(Internal.ProtobufList<T> mine, Internal.ProtobufList<T> other) { return add(mine.hashCode(), mine); }
        public Internal.IntList visitIntList(Internal.IntList mine, Internal.IntList other) { return add(mine.hashCode(), mine); }
        public Internal.LongList visitLongList(Internal.LongList mine, Internal.LongList other) { return add(mine.hashCode(), mine); }
        public Internal.FloatList visitFloatList(Internal.FloatList mine, Internal.FloatList other) { return add(mine.hashCode(), mine); }
        public <K, V> v<K, V> visitMap(v<K, V> mine, v<K, V> other) { return add(mine.hashCode(), mine); }
        public void visitUnknownFields(UnknownFieldSetLite mine, UnknownFieldSetLite other) { add(mine.hashCode(), null); }
    }
}

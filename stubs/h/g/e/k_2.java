// Stand-in for protobuf's FieldSet (short name h.g.e.k_2): c computes and h writes one tagged scalar element by its field type.
package h.g.e;

import com.google.protobuf.ByteString;

public final class k_2 {
    private k_2() {
    }

    /** Size of one element with its tag. */
    public static int c(g0.b type, int number, Object value) {
        int tag = h_2.computeTagSize(number);
        switch (type) {
            case DOUBLE: case FIXED64: case SFIXED64: return tag + 8;
            case FLOAT: case FIXED32: case SFIXED32: return tag + 4;
            case INT64: case UINT64: return tag + h_2.computeUInt64SizeNoTag((Long) value);
            case SINT64: { long v = (Long) value; return tag + h_2.computeUInt64SizeNoTag(v << 1 ^ v >> 63); }
            case INT32: return tag + h_2.computeInt32SizeNoTag((Integer) value);
            case ENUM: return tag + h_2.computeInt32SizeNoTag(value instanceof o_2.a ? ((o_2.a) value).c() : (Integer) value);
            case UINT32: return tag + h_2.computeUInt32SizeNoTag((Integer) value);
            case SINT32: { int v = (Integer) value; return tag + h_2.computeUInt32SizeNoTag(v << 1 ^ v >> 31); }
            case BOOL: return tag + 1;
            case STRING: return tag + h_2.computeStringSizeNoTag((String) value);
            // MESSAGE and GROUP also land here as a length-prefixed ByteString, so a message value
            // fails the cast; protobuf's FieldSet sizes a message by its own serialized size and
            // counts a group's end tag.
            default: { int n = ((ByteString) value).size(); return tag + h_2.computeUInt32SizeNoTag(n) + n; }
        }
    }

    /** Writes one element with its tag. */
    public static void h(h_2 output, g0.b type, int number, Object value) {
        switch (type) {
            case DOUBLE: output.writeDouble(number, (Double) value); break;
            case FIXED64: case SFIXED64: output.writeFixed64(number, (Long) value); break;
            case FLOAT: output.writeFloat(number, (Float) value); break;
            case FIXED32: case SFIXED32: output.writeFixed32(number, (Integer) value); break;
            case INT64: case UINT64: output.writeInt64(number, (Long) value); break;
            case SINT64: output.writeSInt64(number, (Long) value); break;
            case INT32: output.writeInt32(number, (Integer) value); break;
            case ENUM: output.writeEnum(number, value instanceof o_2.a ? ((o_2.a) value).c() : (Integer) value); break;
            case UINT32: output.writeUInt32(number, (Integer) value); break;
            case SINT32: output.writeSInt32(number, (Integer) value); break;
            case BOOL: output.writeBool(number, (Boolean) value); break;
            case STRING: output.writeString(number, (String) value); break;
            default: output.writeBytes(number, (ByteString) value);
        }
    }

    /** Reads one element's value (its tag already read). */
    static Object read(g_2 input, g0.b type) throws p_2 {
        switch (type) {
            case DOUBLE: return input.readDouble();
            case FIXED64: case SFIXED64: return input.readFixed64();
            case FLOAT: return input.readFloat();
            case FIXED32: case SFIXED32: return input.readFixed32();
            case INT64: case UINT64: return input.readInt64();
            case SINT64: return input.readSInt64();
            // ENUM is read as an int32 here and MESSAGE or GROUP as bytes, where FieldSet's
            // readPrimitiveField throws for all three.
            case INT32: case ENUM: case UINT32: return input.readInt32();
            case SINT32: return input.readSInt32();
            case BOOL: return input.readBool();
            case STRING: return input.readString();
            default: return input.readBytes();
        }
    }
}

// Stand-in for protobuf's WireFormat (short name h.g.e.g0): b is FieldType, the scalar field types and their wire types.
package h.g.e;

public final class g0 {
    private g0() {
    }

    public enum b {
        /**
         * GROUP and MESSAGE are missing, unlike protobuf's FieldType, so every constant from BYTES
         * onward has a different ordinal.
         */
        DOUBLE(1), FLOAT(5), INT64(0), UINT64(0), INT32(0), FIXED64(1), FIXED32(5), BOOL(0), STRING(2), BYTES(2), UINT32(0), ENUM(0),
        SFIXED32(5), SFIXED64(1), SINT32(0), SINT64(0);

        public final int wireType;

        b(int wireType) {
            this.wireType = wireType;
        }
    }
}

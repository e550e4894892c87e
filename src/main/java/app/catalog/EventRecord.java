/*
 * Represents an event record with twelve numbered fields: two long times, an EventType number, a
 * payload, name and message strings, an int-to-int attributes map, four nested messages and a
 * repeated list of longs. Ten of these fields record their presence in bitField. The map and the
 * list are written whenever they hold entries. d and f walk fields 1 to 12 in the same order, so
 * f's size matches what d writes, and the parse case of k sets the same bits. MapDefaults supplies
 * the key and value types that the map's writing, sizing and parsing share.
 */
package app.catalog;

import app.comeback.InstallReferrerDetails;
import app.comeback.InstallEvent;
import app.comeback.ReferrerInfo;
import app.comeback.SessionInfo;

import h.g.e.g0;
import h.g.e.o_2;
import h.g.e.p_2;
import h.g.e.t;
import h.g.e.u;
import h.g.e.v;
import h.g.e.x;
import h.g.e.y;

import java.io.IOException;
import java.util.Map;

public final class EventRecord extends
        h.g.e.m_2<EventRecord, EventRecord.Builder> implements x {

    public static volatile y<EventRecord> parser;
    public static final EventRecord defaultInstance = new EventRecord();

    static {
        defaultInstance.r();
    }

    /**
     * Presence bits in field order: 0x1 startTime, 0x2 endTime, 0x4 type, 0x8 payload, 0x10 name,
     * 0x20 message, 0x40 deviceInfo, 0x80 appInfo, 0x100 sessionInfo, 0x200 locationInfo.
     * attributes and values have no bit.
     */
    public int bitField;
    public long startTime;
    public long endTime;
    /**
     * Holds the raw number, not the enum constant. Its start value 1 equals EventType.UNDEFINED's
     * value, and parsing stores only numbers that EventType.forNumber recognises.
     */
    public int type = 1;
    public h.g.e.f_2 payload = h.g.e.f_2.b;
    public String name = "";
    /**
     * Starts as the shared v.b. In case 2 of k it is replaced by attributes.d() whenever its a
     * flag is false, before being handed to MapDefaults.defaults.b.
     */
    public v<Integer, Integer> attributes = v.b;
    public String message = "";
    public ReferrerInfo deviceInfo;
    public InstallReferrerDetails appInfo;
    public SessionInfo sessionInfo;
    public InstallEvent locationInfo;
    /**
     * Starts as t.d. Tags 96 and 98 swap it for the result of m_2.v when its a_4 flag is false,
     * and for 98 only if input.b() is positive; then longs are appended to it.
     */
    public o_2.e_2 values = t.d;

    /**
     * @see #message
     */
    public static void setMessage(EventRecord instance, String value) {
        // A null value throws NullPointerException before bit 0x20 is touched, so the record is
        // left as it was.
        if (value == null) {
            throw null;
        }
        instance.bitField |= 0x00000020;
        instance.message = value;
    }

    /**
     * @see #locationInfo
     */
    public static void setLocationInfo(
            EventRecord instance, InstallEvent value) {
        if (value == null) {
            throw null;
        }
        instance.locationInfo = value;
        instance.bitField |= 0x00000200;
    }

    /**
     * @see #type
     */
    public static void setType(EventRecord instance, EventType value) {
        // Stores the constant's number, not the constant; for example EventType.CRASH stores 6 and
        // sets bit 0x4.
        if (value == null) {
            throw null;
        }
        instance.bitField |= 0x00000004;
        instance.type = value.value;
    }

    /**
     * @see #name
     */
    public static void setName(EventRecord instance, String value) {
        if (value == null) {
            throw null;
        }
        instance.bitField |= 0x00000010;
        instance.name = value;
    }

    public static EventRecord.Builder newBuilder() {
        return defaultInstance.b();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void d(h.g.e.h_2 output) {
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.b0(1, startTime);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.b0(2, endTime);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.T(3, type);
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            output.M(4, payload);
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            output.X(5, name);
        }
        // One entry is written for each map pair, always under field 6, so an empty map writes
        // nothing. The length given to a0 is the key size plus the value size, computed the same
        // way f computes it, so the prefix agrees with the bytes that follow.
        for (Map.Entry<Integer, Integer> entry :
                attributes.entrySet()) {
            u<Integer, Integer> defaults = MapDefaults.defaults;
            Integer key = entry.getKey();
            Integer value = entry.getValue();
            if (defaults == null) {
                throw null;
            }
            // map entry: tag, length prefix, then key and value
            output.Z(6, 2);
            u.a sizeMetadata = defaults.a;
            int keySize = h.g.e.k_2.c(sizeMetadata.a, 1, key);
            output.a0(h.g.e.k_2.c(sizeMetadata.c, 2, value) + keySize);
            u.a writeMetadata = defaults.a;
            h.g.e.k_2.h(output, writeMetadata.a, 1, key);
            h.g.e.k_2.h(output, writeMetadata.c, 2, value);
        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            output.X(7, message);
        }
        if (((bitField & 0x00000040) == 0x00000040)) {
            // When the bit is set but the nested field is null, that type's default instance is
            // written instead. The same applies to fields 9 to 11 and matches the substitutions in
            // f.
            output.V(8, deviceInfo == null ? ReferrerInfo.DEFAULT
                    : deviceInfo);
        }
        if (((bitField & 0x00000080) == 0x00000080)) {
            output.V(9, appInfo == null ? InstallReferrerDetails
                    .DEFAULT : appInfo);
        }
        if (((bitField & 0x00000100) == 0x00000100)) {
            output.V(10, sessionInfo == null ? SessionInfo.defaultInstance
                    : sessionInfo);
        }
        if (((bitField & 0x00000200) == 0x00000200)) {
            output.V(11, locationInfo == null ? InstallEvent
                    .defaultInstance : locationInfo);
        }
        // Each element of values is written by its own b0 call under field 12, so an empty list
        // writes nothing.
        for (int i = 0; i < values.size(); i++) {
            output.b0(12, ((t) values).f(i));
        }
        b_3.d(output);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int f() {
        // c caches the size. The sum is recounted only while c is -1, and is then stored back into
        // c at the end.
        int size = c;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += h.g.e.h_2
                    .q(1, startTime);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += h.g.e.h_2
                    .q(2, endTime);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += h.g.e.h_2
                    .h(3, type);
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            size += h.g.e.h_2
                    .e(4, payload);
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            size += h.g.e.h_2
                    .y(5, name);
        }
        for (Map.Entry<Integer, Integer> entry :
                attributes.entrySet()) {
            u<Integer, Integer> defaults = MapDefaults.defaults;
            Integer key = entry.getKey();
            Integer value = entry.getValue();
            if (defaults == null) {
                throw null;
            }
            // For each pair, this adds A(6) plus s applied to the key-plus-value size, which is
            // the same sum d passes to a0.
            int tagSize = h.g.e.h_2.A(6);
            u.a metadata = defaults.a;
            int keySize = h.g.e.k_2.c(metadata.a, 1, key);
            size += h.g.e.h_2.s(h.g.e.k_2.c(metadata.c, 2, value) + keySize) + tagSize;
        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            size += h.g.e.h_2
                    .y(7, message);
        }
        if (((bitField & 0x00000040) == 0x00000040)) {
            size += h.g.e.h_2
                    .t(8, deviceInfo == null ? ReferrerInfo.DEFAULT
                            : deviceInfo);
        }
        if (((bitField & 0x00000080) == 0x00000080)) {
            size += h.g.e.h_2
                    .t(9, appInfo == null ? InstallReferrerDetails.DEFAULT
                            : appInfo);
        }
        if (((bitField & 0x00000100) == 0x00000100)) {
            size += h.g.e.h_2
                    .t(10, sessionInfo == null ? SessionInfo.defaultInstance
                            : sessionInfo);
        }
        if (((bitField & 0x00000200) == 0x00000200)) {
            size += h.g.e.h_2
                    .t(11, locationInfo == null ? InstallEvent.defaultInstance
                            : locationInfo);
        }
        {
            // Each element adds C of its value plus one for the field-12 tag that d writes before
            // it; for example, three elements whose C results are 1, 1 and 2 add 4 + 3 = 7.
            int dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
                dataSize += h.g.e.h_2.C(((t) values).f(i));
            }

            size += dataSize;
            size += 1 * values.size();
        }
        size += b_3.a();
        return c = size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object k(h.g.e.m_2.i_2 method, Object arg0, Object arg1) {
        // done controls the parse loop. It is set only when the switch finishes without a
        // continue, which happens on tag 0 or on a tag that A rejects.
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return defaultInstance;
            case 1: {
                h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg0;
                EventRecord other = (EventRecord) arg1;
                // Each scalar merge passes both presence flags along with both values. The nested
                // fields, the map and the list go through visitor.b, g and p without flags. Bits
                // are combined only when the visitor is h_2.a.
                startTime = visitor.n((bitField & 1) == 1, startTime,
                        (other.bitField & 1) == 1, other.startTime);
                endTime = visitor.n((bitField & 2) == 2, endTime,
                        (other.bitField & 2) == 2, other.endTime);
                type = visitor.f((bitField & 4) == 4, type,
                        (other.bitField & 4) == 4, other.type);
                payload = visitor.m((bitField & 8) == 8, payload,
                        (other.bitField & 8) == 8, other.payload);
                name = visitor.i((bitField & 0x10) == 16, name,
                        (other.bitField & 0x10) == 16, other.name);
                attributes = visitor.g(attributes, other.attributes);
                message = visitor.i((bitField & 0x20) == 32, message,
                        (other.bitField & 0x20) == 32, other.message);
                deviceInfo = visitor.b(deviceInfo, other.deviceInfo);
                appInfo = visitor.b(appInfo, other.appInfo);
                sessionInfo = visitor.b(sessionInfo, other.sessionInfo);
                locationInfo = visitor.b(locationInfo, other.locationInfo);
                values = visitor.p(values, other.values);
                if (visitor == h.g.e.m_2.h_2.a) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case 2: {
                h.g.e.g_2 input = (h.g.e.g_2) arg0;
                h.g.e.j_2 registry = (h.g.e.j_2) arg1;
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (p_2) null;
                            }
                            int tag = input.y();
                            // Tags match the fields d writes: 8, 16 and 24 for fields 1 to 3; 34
                            // and 42 for fields 4 and 5; 50 for the map; 58 to 90 in steps of 8
                            // for fields 7 to 11; and 96 or 98 for the list.
                            switch (tag) {
                                // Breaking out of the switch sets done, which ends the parse.
                                case 0:
                                    break;
                                case 8:
                                    bitField |= 1;
                                    startTime = input.v();
                                    continue;
                                case 16:
                                    bitField |= 2;
                                    endTime = input.v();
                                    continue;
                                case 24: {
                                    int rawType = input.u();
                                    // unknown enum numbers are kept as unknown fields
                                    if (EventType.forNumber(rawType) == null) {
                                        // For example, 19 has no constant, so it goes to s(3, 19),
                                        // and both type and bit 0x4 stay untouched.
                                        super.s(3, rawType);
                                        continue;
                                    }
                                    // For example, 6 maps to CRASH, so bit 0x4 is set and type
                                    // becomes 6.
                                    bitField |= 4;
                                    type = rawType;
                                    continue;
                                }
                                case 34:
                                    bitField |= 8;
                                    payload = input.i();
                                    continue;
                                // Strings are assigned whole, so a repeated tag 42 or 58
                                // overwrites the earlier name or message.
                                case 42: {
                                    String value = input.x();
                                    bitField |= 0x10;
                                    name = value;
                                    continue;
                                }
                                case 50:
                                    // The map is replaced by attributes.d() while its a flag is
                                    // false, which is how case 3 leaves it, before entries are
                                    // read into it.
                                    if (!attributes.a) {
                                        attributes = attributes.d();
                                    }
                                    MapDefaults.defaults.b(attributes, input, registry);
                                    continue;
                                case 58: {
                                    String value = input.x();
                                    bitField |= 0x20;
                                    message = value;
                                    continue;
                                }
                                case 66: {
                                    h.g.e.m_2.b builder;
                                    // When tag 66 repeats after deviceInfo is already present, the
                                    // new message is fed through a builder taken from the old one,
                                    // and S's result replaces deviceInfo. The first occurrence
                                    // simply assigns it.
                                    if ((bitField & 0x40) == 64) {
                                        builder = (ReferrerInfo.Builder) deviceInfo.b();
                                    } else {
                                        builder = null;
                                    }
                                    ReferrerInfo parsed = deviceInfo =
                                            input.p(ReferrerInfo.DEFAULT.p(), registry);
                                    if (builder != null) {
                                        builder.o(parsed);
                                        deviceInfo = (ReferrerInfo) builder.S();
                                    }
                                    bitField |= 0x40;
                                    continue;
                                }
                                case 74: {
                                    h.g.e.m_2.b builder;
                                    // Same pattern as tag 66, applied to appInfo and bit 0x80.
                                    if ((bitField & 0x80) == 128) {
                                        builder = (InstallReferrerDetails.Builder) appInfo.b();
                                    } else {
                                        builder = null;
                                    }
                                    InstallReferrerDetails parsed = appInfo =
                                            input.p(InstallReferrerDetails.DEFAULT.p(), registry);
                                    if (builder != null) {
                                        builder.o(parsed);
                                        appInfo = (InstallReferrerDetails) builder.S();
                                    }
                                    bitField |= 0x80;
                                    continue;
                                }
                                case 82: {
                                    h.g.e.m_2.b builder;
                                    // Same pattern again, applied to sessionInfo and bit 0x100.
                                    if ((bitField & 0x100) == 256) {
                                        builder = (SessionInfo.Builder) sessionInfo.b();
                                    } else {
                                        builder = null;
                                    }
                                    SessionInfo parsed = sessionInfo =
                                            input.p(SessionInfo.defaultInstance.p(), registry);
                                    if (builder != null) {
                                        builder.o(parsed);
                                        sessionInfo = (SessionInfo) builder.S();
                                    }
                                    bitField |= 0x100;
                                    continue;
                                }
                                case 90: {
                                    h.g.e.m_2.b builder;
                                    // Same pattern again, applied to locationInfo and bit 0x200.
                                    if ((bitField & 0x200) == 512) {
                                        builder = (InstallEvent.Builder) locationInfo.b();
                                    } else {
                                        builder = null;
                                    }
                                    InstallEvent parsed = locationInfo =
                                            input.p(InstallEvent.defaultInstance.p(), registry);
                                    if (builder != null) {
                                        builder.o(parsed);
                                        locationInfo = (InstallEvent) builder.S();
                                    }
                                    bitField |= 0x200;
                                    continue;
                                }
                                case 96: {
                                    // Each long read here is appended to values, after values has
                                    // been swapped for m_2.v(values) if its a_4 flag was false.
                                    if (!((h.g.e.c_2) values).a_4) {
                                        values = h.g.e.m_2.v(values);
                                    }
                                    o_2.e_2 list = values;
                                    long value = input.v();
                                    t longs = (t) list;
                                    longs.d(longs.c, value);
                                    continue;
                                }
                                case 98: {
                                    // packed encoding of the repeated values
                                    int oldLimit = input.f(input.u());
                                    if (!((h.g.e.c_2) values).a_4 && input.b() > 0) {
                                        values = h.g.e.m_2.v(values);
                                    }
                                    while (input.b() > 0) {
                                        o_2.e_2 list = values;
                                        long value = input.v();
                                        t longs = (t) list;
                                        longs.d(longs.c, value);
                                    }
                                    input.j = oldLimit;
                                    input.z();
                                    continue;
                                }
                                default:
                                    // Unrecognised tags go to A. A false result breaks out and
                                    // ends the loop; true moves on to the next tag.
                                    if (!A(tag, input)) {
                                        break;
                                    }
                                    continue;
                            }
                            done = true;
                        } catch (p_2 e) {
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(new p_2(e.getMessage()));
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            }
            case 3:
                // Clears the a and a_4 flags that case 2 checks, so a later tag 50, 96 or 98
                // parsed into this object first replaces attributes or values via attributes.d()
                // or m_2.v.
                attributes.a = false;
                ((h.g.e.c_2) values).a_4 = false;
                return null;
            case 4:
                return new EventRecord();
            case 5:
                return new EventRecord.Builder(null);
            case 6:
                break;
            case 7: {
                // Double-checked locking on the class. The volatile parser field lets threads skip
                // the lock once it is set, and only the first thread to find it null inside the
                // lock creates it.
                if (parser == null) {
                    synchronized (EventRecord.class) {
                        if (parser == null) {
                            parser = new h.g.e.m_2.c_2<>(
                                    defaultInstance);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
        // Cases that break (parse, case 2, and case 6) end by returning defaultInstance rather
        // than this.
        return defaultInstance;
    }

    public static final class Builder extends
            h.g.e.m_2.b<EventRecord, Builder> implements x {

        public Builder() {
            super(EventRecord.defaultInstance);
        }

        public Builder(Marker marker) {
            super(EventRecord.defaultInstance);
        }

        /**
         * Calls m() before delegating to the static setter on b_3, so the null check and bit 0x20
         * apply to b_3.
         */
        public Builder setMessage(String value) {
            m();
            EventRecord.setMessage(b_3, value);
            return this;
        }
    }

    /**
     * Holds the single u descriptor that d, f and the tag-50 parse use for attributes; both its
     * key and value types are INT32 with default 0.
     */
    public static final class MapDefaults {

        public static final u<
                Integer, Integer> defaults;

        static {
            g0.b keyType = g0.b.INT32;
            Integer defaultValue = 0;
            g0.b valueType = g0.b.INT32;
            defaults = new u<>(keyType, defaultValue, valueType, defaultValue);
        }
    }
}

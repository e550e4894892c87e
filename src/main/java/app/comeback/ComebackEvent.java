/*
 * Defines a protocol buffer lite message for a comeback event, plus the nested messages Interval,
 * ActivityStartedParams and UserComebackParams. Each message writes itself through writeTo and
 * getSerializedSize, and reads, merges and builds itself through dynamicMethod. Scalar and nested
 * fields record presence in bits of bitField0, while the params oneof records which member params_
 * holds in paramsCase_ (2 or 7, 0 for none). writeTo and getSerializedSize test the same bits and
 * cases, so the computed size matches the bytes written. Each class shares an immutable
 * DEFAULT_INSTANCE, which its builders, getters and lazily created parser all start from.
 */
package app.comeback;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Comeback event message. The params oneof holds either user comeback params
 * or activity started params.
 */
public final class ComebackEvent extends GeneratedMessageLite<ComebackEvent, ComebackEvent.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared empty message that is frozen by the static block below; newBuilder, the duration
     * getters and the parser all start from it, so it must not be changed.
     */
    public final static ComebackEvent DEFAULT_INSTANCE = new ComebackEvent();
    /**
     * Created on first GET_PARSER request; volatile so the double-checked creation in
     * dynamicMethod publishes it fully to other threads.
     */
    public static volatile Parser<ComebackEvent> PARSER;
    /**
     * Presence bits: 0x1 reason, 0x2 userDuration, 0x4 sessionDuration, 0x8 ratio, 0x10 label,
     * 0x80 count; the oneof is tracked by paramsCase_ instead of a bit.
     */
    public int bitField0;

    /**
     * Raw enum number rather than a Reason; starting at 1 means an unset reason reads back as
     * USER_COMEBACK.
     */
    public int reason_ = 1;

    /**
     * Stays null until set or parsed; getUserDuration substitutes Interval.DEFAULT_INSTANCE so
     * callers need no null check.
     */
    public Interval userDuration_;

    public Interval sessionDuration_;

    /**
     * Serialized as the raw 64-bit pattern of the double, so NaN payloads and negative zero
     * survive a round trip.
     */
    public double ratio_;

    public String label_ = "";

    public int count_;

    // Field number of the set params oneof member, 0 when none is set
    public int paramsCase_ = 0;

    /**
     * Holds a UserComebackParams when paramsCase_ is 2 and an ActivityStartedParams when it is 7;
     * writeTo and getSerializedSize cast it by that case, so the two fields must be changed
     * together.
     */
    public Object params_;
    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Numbers match the field numbers of the oneof members (2 and 7), so paramsCase_ can be mapped
     * to a constant directly.
     */
    public enum ParamsCase
            implements Internal.EnumLite {
        USER_COMEBACK_PARAMS(2),
        ACTIVITY_STARTED_PARAMS(7),
        PARAMS_NOT_SET(0);
        public final int number;
        private ParamsCase(int number) {
            this.number = number;
        }
        
		@Override
		public int getNumber() {
            return number;
        }
        
        
    }

    /**
     * Stores the enum's number and marks bit 0x1 so writeTo emits field 1; a null value throws
     * NullPointerException before anything changes.
     */
    public static void setReason(ComebackEvent instance, ComebackEvent.Reason value) {
        if (value == null) {
            throw null;
        }
        instance.bitField0 |= 0x1;
        instance.reason_ = value.number;
    }
    /**
     * Marks bit 0x10 so field 6 is written even when the label is empty; a null value throws
     * NullPointerException and leaves the message untouched.
     */
    public static void setLabel(ComebackEvent instance, String value) {
        if (value == null) {
            throw null;
        }
        instance.bitField0 |= 0x10;
        instance.label_ = value;
    }
    /**
     * Builds the given builder into a message and switches the oneof to case 2, so any
     * ActivityStartedParams previously held in params_ is replaced.
     */
    public static void setUserComebackParams(ComebackEvent instance, ComebackEvent.UserComebackParams.Builder value) {
        if (instance == null) {
            throw null;
        }
        instance.params_ = value.build();
        instance.paramsCase_ = 2;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ComebackEvent, Builder> implements MessageLiteOrBuilder {
        
		public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * Returns a builder seeded from the shared default instance, so every field starts at its
     * default.
     */
    public static ComebackEvent.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Returns the stored interval, or the default interval when none was set, so the result is not
     * null.
     */
    public Interval getUserDuration() {
        return userDuration_ == null ? Interval.DEFAULT_INSTANCE : userDuration_;
    }

    public Interval getSessionDuration() {
        return sessionDuration_ == null ? Interval.DEFAULT_INSTANCE : sessionDuration_;
    }
    /**
     * Maps the raw number back to a constant; any number other than 1 or 2, for example 5, falls
     * through to null and is reported as USER_COMEBACK.
     */
    public ComebackEvent.Reason getReason() {
        ComebackEvent.Reason result;
        if (reason_ == 1) {
            result = ComebackEvent.Reason.USER_COMEBACK;
        } else if (reason_ == 2) {
            result = ComebackEvent.Reason.ACTIVITY_STARTED;
        } else {
            result = null;
        }
        return result == null ? ComebackEvent.Reason.USER_COMEBACK : result;
    }
    /**
     * Presence test for ratio_, also used by the VISIT merge to decide which side's value wins.
     */
    public boolean hasRatio() {
        return ((bitField0 & 0x8) == 0x8);
    }
    /**
     * Presence test for count_, also used by the VISIT merge.
     */
    public boolean hasCount() {
        return ((bitField0 & 0x80) == 0x80);
    }
    
	/**
	 * Emits the fields in ascending field-number order, each only when its presence bit or oneof
	 * case is set, so the oneof members 2 and 7 fall between the other fields; unknown fields kept
	 * from parsing are written last.
	 */
	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
        if (((bitField0 & 0x1) == 0x1)) {
            output.writeInt32(1, reason_);
        }
        if (paramsCase_ == 2) {
            output.writeMessage(2, (ComebackEvent.UserComebackParams) params_);
        }
        if (((bitField0 & 0x2) == 0x2)) {
            output.writeMessage(3, getUserDuration());
        }
        if (((bitField0 & 0x4) == 0x4)) {
            output.writeMessage(4, getSessionDuration());
        }
        if (((bitField0 & 0x8) == 0x8)) {
            // A double goes on the wire as 8 fixed bytes, so it is converted to its bit pattern
            // and written as fixed64.
            output.writeFixed64(5, Double.doubleToRawLongBits(ratio_));
        }
        if (((bitField0 & 0x10) == 0x10)) {
            output.writeString(6, label_);
        }
        if (paramsCase_ == 7) {
            output.writeMessage(7, (ComebackEvent.ActivityStartedParams) params_);
        }
        if (((bitField0 & 0x80) == 0x80)) {
            output.writeInt32(8, count_);
        }
        unknownFields.writeTo(output);
    }

    
	/**
	 * Must count exactly the fields that writeTo emits; a mismatch would give wrong length
	 * prefixes when this message is nested in another.
	 */
	@Override
	public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; any other value is returned as
        // cached.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (((bitField0 & 0x1) == 0x1)) {
            // reason_ is a varint just as writeInt32 writes it; for reason_ 1 this is one tag byte
            // plus one value byte, 2 in all.
            size += CodedOutputStream.computeEnumSize(1, reason_);
        }
        if (paramsCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (ComebackEvent.UserComebackParams) params_);
        }
        if (((bitField0 & 0x2) == 0x2)) {
            size += CodedOutputStream.computeMessageSize(3, getUserDuration());
        }
        if (((bitField0 & 0x4) == 0x4)) {
            size += CodedOutputStream.computeMessageSize(4, getSessionDuration());
        }
        if (((bitField0 & 0x8) == 0x8)) {
            // A fixed64 double takes the tag plus 8 bytes; field 5 has a one-byte tag, so 1 + 8 =
            // 9 bytes.
            size += CodedOutputStream.computeTagSize(5) + 8;
        }
        if (((bitField0 & 0x10) == 0x10)) {
            size += CodedOutputStream.computeStringSize(6, label_);
        }
        if (paramsCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (ComebackEvent.ActivityStartedParams) params_);
        }
        if (((bitField0 & 0x80) == 0x80)) {
            size += CodedOutputStream.computeInt32Size(8, count_);
        }
        size += unknownFields.getSerializedSize();
        // The cached size is reused on later calls, so fields must not change once the size has
        // been computed.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Nested duration message: durationMillis_ is field 1 (presence bit 0x1, written as uint64)
     * and multiplier_ is field 2 (presence bit 0x2, written as fixed64 double).
     */
    public static final class Interval extends GeneratedMessageLite<Interval, Interval.Builder> implements MessageLiteOrBuilder {
        public final static Interval DEFAULT_INSTANCE = new Interval();
        public static volatile Parser<Interval> PARSER;
        public int bitField0;

        public long durationMillis_;

        /**
         * Default of 1 applies while bit 0x2 is clear; the value is written only once the bit is
         * set.
         */
        public double multiplier_ = 1D;
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Interval, Builder> implements MessageLiteOrBuilder {
            
			public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
        public static ComebackEvent.Interval.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0 & 0x1) == 0x1)) {
                output.writeUInt64(1, durationMillis_);
            }
            if (((bitField0 & 0x2) == 0x2)) {
                output.writeFixed64(2, Double.doubleToRawLongBits(multiplier_));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (((bitField0 & 0x1) == 0x1)) {
                size += CodedOutputStream.computeUInt64Size(1, durationMillis_);
            }
            if (((bitField0 & 0x2) == 0x2)) {
                size += CodedOutputStream.computeTagSize(2) + 8;
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Single entry point through which the library creates, builds, merges, parses and finds
         * the parser of this type, selected by the method argument.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Interval();
                }
                // Answers with a non-null value without checking any field, so an Interval is
                // always reported as initialized.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // For each field the visitor receives both sides' presence and values and returns
                // the value to keep; only the merge visitor also ORs in the other message's
                // presence bits.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Interval other = (Interval) arg1;
                    durationMillis_ = visitor.visitLong(((bitField0 & 0x1) == 0x1), durationMillis_, ((other.bitField0 & 0x1) == 0x1), other.durationMillis_);
                    multiplier_ = visitor.visitDouble(((bitField0 & 0x2) == 0x2), multiplier_, ((other.bitField0 & 0x2) == 0x2), other.multiplier_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
                    }
                    return this;
                }
                // Reads tags until tag 0 (end of input) or until parseUnknownField reports an
                // end-group tag; each known field also sets its presence bit.
                case MERGE_FROM_STREAM: {
                    CodedInputStream reader = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = reader.readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                                case 8: {
                                    bitField0 |= 0x1;
                                    durationMillis_ = reader.readUInt64();
                                    break;
                                }
                                // Tag 17 is field 2 with the 64-bit wire type (2 << 3 | 1),
                                // matching the fixed64 write of the double.
                                case 17: {
                                    bitField0 |= 0x2;
                                    multiplier_ = reader.readDouble();
                                    break;
                                }
                                // Unrecognized tags are kept in unknownFields so they are written
                                // back out; a false result signals an end-group tag and stops the
                                // loop.
                                default: {
                                    if (!parseUnknownField(tag, reader)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                                }
                            }
                        }
                        catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse failures are
                            // wrapped in RuntimeException; plain IOExceptions are first turned
                            // into InvalidProtocolBufferException.
                            throw new RuntimeException(e);
                        }
                        catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                        }
                    }
                }
                // The parse case above has no return, so when reading ends it falls through to
                // here and returns the default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked creation: the unlocked test avoids locking once PARSER exists,
                // and the test inside the lock stops two threads from each creating one.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized(Interval.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any method value that no case handles.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Oneof member 7 of ComebackEvent: value_ is field 1 (bit 0x1, string) and flag_ is field 2
     * (bit 0x2, bool).
     */
    public static final class ActivityStartedParams extends GeneratedMessageLite<ActivityStartedParams, ActivityStartedParams.Builder> implements MessageLiteOrBuilder {
        public final static ActivityStartedParams DEFAULT_INSTANCE = new ActivityStartedParams();
        public static volatile Parser<ActivityStartedParams> PARSER;
        public int bitField0;

        public String value_ = "";
        public boolean flag_;
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ActivityStartedParams, ActivityStartedParams.Builder> implements MessageLiteOrBuilder {
            
			public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
        public static ActivityStartedParams.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0 & 0x1) == 0x1)) {
                output.writeString(1, value_);
            }
            if (((bitField0 & 0x2) == 0x2)) {
                output.writeBool(2, flag_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (((bitField0 & 0x1) == 0x1)) {
                size += CodedOutputStream.computeStringSize(1, value_);
            }
            if (((bitField0 & 0x2) == 0x2)) {
                size += CodedOutputStream.computeBoolSize(2, flag_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ActivityStartedParams();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merges both fields under the visitor's rules; presence bits are combined only
                // for the merge visitor.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ActivityStartedParams other = (ActivityStartedParams) arg1;
                    value_ = visitor.visitString(((bitField0 & 0x1) == 0x1), value_, ((other.bitField0 & 0x1) == 0x1), other.value_);
                    flag_ = visitor.visitBoolean(((bitField0 & 0x2) == 0x2), flag_, ((other.bitField0 & 0x2) == 0x2), other.flag_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream reader = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = reader.readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2);
                                // the string is read before the bit is set, so a failed read
                                // leaves the presence bit unchanged.
                                case 10: {
                                    String s = reader.readString();
                                    bitField0 |= 0x1;
                                    value_ = s;
                                    break;
                                }
                                // Tag 16 is field 2 as a varint (2 << 3 | 0).
                                case 16: {
                                    bitField0 |= 0x2;
                                    flag_ = reader.readBool();
                                    break;
                                }
                                // Unknown tags are kept for re-serialization; a false result ends
                                // the loop.
                                default: {
                                    if (!parseUnknownField(tag, reader)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                                }
                            }
                        }
                        catch (InvalidProtocolBufferException e) {
                            // Failures are rethrown unchecked because dynamicMethod declares no
                            // checked exceptions.
                            throw new RuntimeException(e);
                        }
                        catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                        }
                    }
                }
                // Reached by fall-through from the parse case once reading ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Same double-checked lazy creation as in the other message classes, locked on
                // this class.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized(ActivityStartedParams.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Numbers 1 and 2 are what reason_ stores; getReason and the parse case map them back by hand.
     */
    public enum Reason
            implements Internal.EnumLite {
        USER_COMEBACK(1), ACTIVITY_STARTED(2);
        public final int number;
        private Reason(int number) {
            this.number = number;
        }
        
		@Override
		public final int getNumber() {
            return number;
        }
        
    }

    
	/**
	 * Dispatch entry point for the outer message; MERGE_FROM_STREAM handles unknown enum values
	 * and repeated nested fields, and VISIT reconciles the oneof.
	 */
	@Override
	public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ComebackEvent();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ComebackEvent other = (ComebackEvent) arg1;
                // Scalar fields pass both sides' presence to the visitor, which returns the value
                // to keep.
                reason_ = visitor.visitInt(((bitField0 & 0x1) == 0x1), reason_, ((other.bitField0 & 0x1) == 0x1), other.reason_);
                // Nested durations are handed over by reference only; the visitor decides from the
                // two references what to keep.
                userDuration_ = visitor.visitMessage(userDuration_, other.userDuration_);
                sessionDuration_ = visitor.visitMessage(sessionDuration_, other.sessionDuration_);
                ratio_ = visitor.visitDouble(hasRatio(), ratio_, other.hasRatio(), other.ratio_);
                label_ = visitor.visitString(((bitField0 & 0x10) == 0x10), label_, ((other.bitField0 & 0x10) == 0x10), other.label_);
                count_ = visitor.visitInt(hasCount(), count_, other.hasCount(), other.count_);
                // Oneof case of the other message; stays null for an unknown case number
                ParamsCase otherParamsCase = null;
                switch (other.paramsCase_) {
                    case 2: {
                        otherParamsCase = ParamsCase.USER_COMEBACK_PARAMS;
                        break;
                    }
                    case 7: {
                        otherParamsCase = ParamsCase.ACTIVITY_STARTED_PARAMS;
                        break;
                    }
                    case 0: {
                        otherParamsCase = ParamsCase.PARAMS_NOT_SET;
                        break;
                    }
                }
                // For a matching member, the visitor is told whether this message already holds
                // that same case, so it can merge two messages of one type instead of replacing
                // one.
                switch (otherParamsCase) {
                    case USER_COMEBACK_PARAMS: {
                        params_ = visitor.visitOneofMessage(paramsCase_ == 0x2, params_, other.params_);
                        break;
                    }
                    case ACTIVITY_STARTED_PARAMS: {
                        params_ = visitor.visitOneofMessage(paramsCase_ == 0x7, params_, other.params_);
                        break;
                    }
                    case PARAMS_NOT_SET: {
                        // The other side has no params, so the visitor is told only whether this
                        // side has one.
                        visitor.visitOneofNotSet(paramsCase_ != 0);
                        break;
                    }
                }
                // The case number is taken from the other message only when it has one set, so
                // merging a message without params keeps this message's params.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    if (other.paramsCase_ != 0)
                        paramsCase_ = other.paramsCase_;
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream reader = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = reader.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tag 8 is field 1 as a varint; a value other than 1 or 2, for example
                            // 3, is kept as an unknown varint field 1, and reason_ and bit 0x1
                            // keep their previous state.
                            case 8: {
                                int rawValue = reader.readEnum();
                                Reason value = rawValue == 1 ? Reason.USER_COMEBACK : rawValue == 2 ? Reason.ACTIVITY_STARTED : null;
                                if (value == null) {
                                    super.mergeVarintField(1, rawValue);
                                }
                                else {
                                    bitField0 |= 0x1;
                                    reason_ = rawValue;
                                }
                                break;
                            }
                            // Tag 18 is field 2 length-delimited (2 << 3 | 2); if params already
                            // holds a UserComebackParams, the newly read one is merged into it,
                            // otherwise it replaces whatever params held.
                            case 18: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                if (paramsCase_ == 2) {
                                    subBuilder = ((UserComebackParams) params_).toBuilder();
                                }
                                params_ = reader.readMessage(UserComebackParams.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((UserComebackParams) params_);
                                    params_ = subBuilder.buildPartial();
                                }
                                paramsCase_ = 2;
                                break;
                            }
                            // Tag 26 is field 3 length-delimited (3 << 3 | 2); a repeated
                            // occurrence is merged into the interval already read rather than
                            // replacing it.
                            case 26: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                // The bit is the test for an existing value: a set bit means
                                // userDuration_ was parsed or set before and is not null.
                                if (((bitField0 & 0x2) == 0x2)) {
                                    subBuilder = userDuration_.toBuilder();
                                }
                                userDuration_ = reader.readMessage(Interval.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(userDuration_);
                                    userDuration_ = (Interval) subBuilder.buildPartial();
                                }
                                bitField0 |= 0x2;
                                break;
                            }
                            // Tag 34 is field 4 length-delimited (4 << 3 | 2), merged with any
                            // session duration already present in the same way.
                            case 34: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                if (((bitField0 & 0x4) == 0x4)) {
                                    subBuilder = sessionDuration_.toBuilder();
                                }
                                sessionDuration_ = reader.readMessage(Interval.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(sessionDuration_);
                                    sessionDuration_ = (Interval) subBuilder.buildPartial();
                                }
                                bitField0 |= 0x4;
                                break;
                            }
                            // Tag 41 is field 5 with the 64-bit wire type (5 << 3 | 1), holding
                            // the ratio as a double.
                            case 41: {
                                bitField0 |= 0x8;
                                ratio_ = reader.readDouble();
                                break;
                            }
                            // Tag 50 is field 6 length-delimited (6 << 3 | 2); the string is read
                            // before bit 0x10 is set.
                            case 50: {
                                String s = reader.readString();
                                bitField0 |= 0x10;
                                label_ = s;
                                break;
                            }
                            // Tag 58 is field 7 length-delimited (7 << 3 | 2); an existing
                            // ActivityStartedParams is merged with the new one, while any other
                            // params value is replaced.
                            case 58: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                if (paramsCase_ == 7) {
                                    subBuilder = ((ActivityStartedParams) params_).toBuilder();
                                }
                                params_ = reader.readMessage(ActivityStartedParams.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ActivityStartedParams) params_);
                                    params_ = subBuilder.buildPartial();
                                }
                                paramsCase_ = 7;
                                break;
                            }
                            // Tag 64 is field 8 as a varint (8 << 3 | 0); readEnum decodes the
                            // same varint that writeInt32 produces.
                            case 64: {
                                bitField0 |= 0x80;
                                count_ = reader.readEnum();
                                break;
                            }
                            // Unknown tags are preserved for writing back; a false result signals
                            // an end-group tag and stops reading.
                            default: {
                                if (!parseUnknownField(tag, reader)) {
                                    done = true;
                                    break;
                                }
                                break;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Failures are rethrown unchecked because dynamicMethod declares no
                        // checked exceptions.
                        throw new RuntimeException(e);
                    }
                    catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
            }
            // The parse case above ends without a return and falls through here, so parsing yields
            // the default instance as its result.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Lazily creates one parser under a class lock, re-checking inside the lock so only
            // one parser is kept.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized(ComebackEvent.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Oneof member 2 of ComebackEvent, holding a single timestamp_ as field 1 with presence bit
     * 0x1, written as uint64.
     */
    public static final class UserComebackParams extends GeneratedMessageLite<UserComebackParams, UserComebackParams.Builder> implements MessageLiteOrBuilder {
        public final static UserComebackParams DEFAULT_INSTANCE = new UserComebackParams();
        public static volatile Parser<UserComebackParams> PARSER;
        public int bitField0;

        public long timestamp_;
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UserComebackParams, UserComebackParams.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
        public static UserComebackParams.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0 & 0x1) == 0x1)) {
                // timestamp_ is written as an unsigned varint, so a negative long takes the full
                // ten bytes.
                output.writeUInt64(1, timestamp_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (((bitField0 & 0x1) == 0x1)) {
                size += CodedOutputStream.computeUInt64Size(1, timestamp_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserComebackParams();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Keeps the timestamp chosen by the visitor from both sides' presence; only the
                // merge visitor ORs in the other message's bits.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    UserComebackParams other = (UserComebackParams) arg1;
                    timestamp_ = visitor.visitLong(((bitField0 & 0x1) == 0x1), timestamp_, ((other.bitField0 & 0x1) == 0x1), other.timestamp_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream reader = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = reader.readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                // Tag 8 is field 1 as a varint (1 << 3 | 0).
                                case 8: {
                                    bitField0 |= 0x1;
                                    timestamp_ = reader.readUInt64();
                                    break;
                                }
                                // Unknown tags are preserved; a false result ends the loop.
                                default: {
                                    if (!parseUnknownField(tag, reader)) {
                                        done = true;
                                        break;
                                    }
                                    break;
                                }
                            }
                        }
                        catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        }
                        catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                        }
                    }
                }
                // Reached by fall-through from the parse case once input ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked lazy creation of the parser, locked on this class.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized(UserComebackParams.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
    }
}

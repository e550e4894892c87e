/*
 * A hand-written protobuf-lite message holding a repeated list of ActionRecord. addAction appends
 * a record, copying the list first if it is frozen, and clearActions swaps in the shared empty
 * list. The protobuf runtime reaches parsing, merging, freezing and parser creation through
 * dynamicMethod. writeTo and getSerializedSize must cover the same fields, because the runtime
 * sizes its output from the latter before writing.
 */
package app.game.model;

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
 * The action log saved as actions.dat: repeated ActionRecord (field 1).
 */
public final class ActionLog extends GeneratedMessageLite<ActionLog, ActionLog.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared template for the parser and the builders. The static block freezes it, so it is never
     * changed in place.
     */
    public static final ActionLog DEFAULT_INSTANCE = new ActionLog();
    public static volatile Parser<ActionLog> PARSER;
    /**
     * Starts as the shared immutable empty list, so any path that changes it must call mutableCopy
     * first.
     */
    public Internal.ProtobufList<ActionRecord> entries = emptyProtobufList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static void addAction(ActionLog log, ActionRecord record) {
        // Parsed lists and the default's list can be frozen, and adding to a frozen ProtobufList
        // throws UnsupportedOperationException.
        if (!log.entries.isModifiable()) {
            log.entries = mutableCopy(log.entries);
        }
        log.entries.add(record);
    }

    public static void clearActions(ActionLog log) {
        // Replacing the list instead of clearing it also works when the current list is frozen.
        log.entries = emptyProtobufList();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < entries.size(); i++) {
            // Each record is written length-delimited under field 1, in list order.
            output.writeMessage(1, entries.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // memoizedSerializedSize starts at -1. After the first computation the cached value is
        // returned, so entries must not change once the size has been read.
        if (size != -1) return size;
        size = 0;
        for (int i = 0; i < entries.size(); i++) {
            // Example: a record whose payload is 5 bytes adds 7 here: one tag byte, one length
            // byte and five payload bytes.
            size += CodedOutputStream.computeMessageSize(1, entries.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // A non-null result tells the runtime the message is initialized. With no required
            // fields, that is always the case.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ActionLog other = (ActionLog) arg1;
                // visitList copies or appends the other message's records, depending on which
                // visitor is passed.
                entries = visitor.visitList(entries, other.entries);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of the input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                            // ActionRecord.
                            case 10:
                                if (!entries.isModifiable()) {
                                    entries = mutableCopy(entries);
                                }
                                entries.add(input.readMessage(ActionRecord.DEFAULT_INSTANCE.getParserForType(), registry));
                                break;
                            default:
                                // Unknown fields are kept in unknownFields. A false result means
                                // an end-group tag, which stops parsing.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exceptions are wrapped because dynamicMethod declares no checked
                    // exceptions. An IOException first becomes an InvalidProtocolBufferException,
                    // so both paths carry the same cause type.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
                break;
            }
            case MAKE_IMMUTABLE:
                // Freezes the list, so later edits must go through mutableCopy.
                entries.makeImmutable();
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new ActionLog();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                // Falls through to the final return of DEFAULT_INSTANCE, just as a finished stream
                // merge does.
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile field makes sure the parser is created
                // only once, even across threads.
                if (PARSER == null) {
                    synchronized (ActionLog.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ActionLog>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ActionLog, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}

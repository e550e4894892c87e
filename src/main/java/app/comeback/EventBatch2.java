/*
 * Defines a protocol buffer lite message that carries a list of ComebackEvent messages as repeated
 * field 1. writeTo and getSerializedSize walk the list in order, and dynamicMethod handles
 * building, merging and parsing. Parsing appends one event per occurrence of the field, so order
 * and duplicates are kept. A shared immutable DEFAULT_INSTANCE and a lazily created parser serve
 * as the starting points for builders and parsing.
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

// A set of comeback events.

public final class EventBatch2 extends GeneratedMessageLite<EventBatch2, EventBatch2.Builder> implements MessageLiteOrBuilder {
    public final static EventBatch2 DEFAULT_INSTANCE = new EventBatch2();
    public static volatile Parser<EventBatch2> PARSER;
    /**
     * Starts as the immutable empty list; parsing replaces it with a mutable copy before adding
     * the first event.
     */
    public Internal.ProtobufList<ComebackEvent> events_ = emptyProtobufList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }


    public static final class Builder extends GeneratedMessageLite.Builder<EventBatch2, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    
	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
        // Writes one field-1 entry per event in list order; an empty list writes nothing but the
        // unknown fields.
        for (int i = 0; i < events_.size(); i++) {
            output.writeMessage(1, events_.get(i));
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
        // Adds up each event's tag, length prefix and body, matching what writeTo emits.
        for (int i = 0; i < events_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, events_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    
	@Override
	public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EventBatch2();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the event list as well, so a built batch can't be changed through it.
                events_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventBatch2 other = (EventBatch2) arg1;
                // Combines the two event lists as the visitor decides; this message has no
                // presence bits to update.
                events_ = visitor.visitList(events_, other.events_);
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
                            // Tag 10 is field 1 length-delimited (1 << 3 | 2); each occurrence
                            // appends exactly one parsed event.
                            case 10: {
                                // The list may still be the shared immutable empty list or a
                                // frozen one, so a mutable copy is made before the first add.
                                if (!events_.isModifiable()) {
                                    events_ = GeneratedMessageLite.mutableCopy(events_);
                                }
                                events_.add(reader.readMessage(ComebackEvent.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                break;
                            }
                            // Unknown tags are kept for re-serialization; a false result signals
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
            // Reached by fall-through from the parse case once reading ends.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Creates the parser once under a class lock, re-checking inside the lock so
            // concurrent callers share one instance.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized(EventBatch2.class) {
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

/*
 * Wraps a message filled in by a subclass inside a ClientRequest. buildRequest gets a builder from
 * the given m_2 and lets populateRequest fill it with the metadata. It then serializes the result
 * to bytes and sets them as the payload, along with the timezone. buildDefaultRequest supplies
 * metadata made by the MetadataFactory that the constructor creates with enabled set to true.
 */
package app.ads;

import h.g.e.f_2;
import h.g.e.m_2;

import java.util.List;

import app.comeback.AppMetadata;
import app.proto.client.ClientRequest;

/**
 * Base class for requests that carry a serialized message inside a {@link ClientRequest}.
 */
public abstract class RequestBuilder {

    public final List<Long> ids;
    public final MetadataFactory settings;

    public abstract void populateRequest(
            com.google.protobuf.MessageLite.Builder builder, AppMetadata metadata);

    public RequestBuilder() {
        // ids stays null here, and buildDefaultRequest passes it to settings.create unchanged.
        this(null);
    }

    public RequestBuilder(List<Long> ids) {
        this.ids = ids;
        MetadataFactory factory = new MetadataFactory(true);
        factory.enabled = true;
        settings = factory;
    }

    public final ClientRequest.Builder buildRequest(
            m_2 protoBuilder, String timezone, AppMetadata metadata) {
        h.g.e.w.a tracker = protoBuilder.b();
        populateRequest(tracker, metadata);

        ClientRequest.Builder request = ClientRequest.newBuilder();
        // Serialization happens only after populateRequest returns, so anything the subclass sets
        // later is not part of the payload.
        byte[] bytes = tracker.build().toByteArray();
        request.setPayload(f_2.e(bytes, 0, bytes.length));
        request.setTimezone(timezone);
        return request;
    }

    public ClientRequest.Builder buildDefaultRequest(m_2 protoBuilder,
                                   String tz) {
        return buildRequest(protoBuilder, tz, settings.create(false, ids));
    }
}

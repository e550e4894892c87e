/*
 * An ApiClient bound to the offerwall requests endpoint. Its requests are built by the embedded
 * RequestBuilder, which places the supplied metadata into a ClientReport header.
 */
package app.ads;

import com.google.protobuf.MessageLite;

import app.comeback.ClientReport;
import app.comeback.AppMetadata;
import app.proto.client.ClientRequest;

public class OfferwallRequestBuilder extends ApiClient {
    public static OfferwallRequestBuilder instance;
    public final RequestBuilder builder = new RequestBuilder() {
        @Override
        public void populateRequest(MessageLite.Builder request, AppMetadata header) {
            ((ClientReport.Builder) request).setHeader(header);
        }
    };

    public OfferwallRequestBuilder() {
        super(Endpoints.OFFERWALL_REQUESTS);
    }

    @Override
    public ClientRequest.Builder createRequest(h.g.e.m_2 metadata, String tag) {
        return builder.buildDefaultRequest(metadata, tag);
    }
}

package app.ads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import app.comeback.ClientReport;
import app.comeback.RequestHeader;
import app.requests.RequestBuilderBase;
import app.requests.model.EncodedRequest;

/**
 * Request builder for the OFFERWALL_REQUESTS endpoint. createRequest delegates to the default
 * request built below.
 */
public class OfferwallRequestBuilder extends RequestBuilderBase {
    public static OfferwallRequestBuilder instance;
    public final RequestBuilder builder = new RequestBuilder() {
        @Override
        public void populateRequest(MessageLite.Builder request, RequestHeader header) {
            ((ClientReport.Builder) request).setHeader(header);
        }
    };

    public OfferwallRequestBuilder() {
        super(Endpoints.OFFERWALL_REQUESTS);
    }

    @Override
    public EncodedRequest.Builder createRequest(GeneratedMessageLite metadata, String tag) {
        return builder.buildDefaultRequest(metadata, tag);
    }
}

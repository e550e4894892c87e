/*
 * Lazily created singleton API client for the conversion endpoint. Its request hook stamps an
 * Origin, filled from the app metadata, onto ConfigRequest and Route builders and leaves other
 * builder types untouched. createRequest hands default request building to the same hook object.
 */
package app.ads;

import app.comeback.AppMetadata;
import app.proto.client.ClientRequest;
import com.google.protobuf.MessageLite;
import h.g.e.m_2;
import app.stats.Origin;
import app.stats.Route;
import sdk.model.mediation.stats.ConfigRequest;

public class ConversionLogger extends ApiClient {
  public static ConversionLogger instance;

  public synchronized static ConversionLogger getInstance() {
    if (instance == null) {
      instance = new ConversionLogger();
    }
    return instance;
  }

  public final RequestBuilder eventHandler = new RequestBuilder() {
    @Override
    public void populateRequest(MessageLite.Builder builder, AppMetadata metadata) {
      if (builder instanceof ConfigRequest.Builder) {
        m_2.b statsBuilder = (ConfigRequest.Builder) builder;
        Origin.Builder originBuilder = Origin.newBuilder();
        // copyOnWrite comes before each change to instance, so a message already built from this
        // builder is not altered; the outer builder gets the same step before the origin is
        // attached.
        originBuilder.copyOnWrite();
        Origin.setLocation(originBuilder.instance, metadata);
        statsBuilder.copyOnWrite();
        ConfigRequest.setOrigin((ConfigRequest) statsBuilder.instance, originBuilder);
      } else if (builder instanceof Route.Builder) {
        m_2.b routeBuilder = (Route.Builder) builder;
        Origin.Builder originBuilder = Origin.newBuilder();
        originBuilder.copyOnWrite();
        Origin.setLocation(originBuilder.instance, metadata);
        routeBuilder.copyOnWrite();
        Route.setOrigin((Route) routeBuilder.instance, originBuilder);
      }
    }
  };

  public ConversionLogger() {
    super(Endpoints.CONVERSION);
  }

  @Override
  public ClientRequest.Builder createRequest(m_2 clearRequest, String sessionId) {
    return eventHandler.buildDefaultRequest(clearRequest, sessionId);
  }
}

/*
 * Implements RequestBuilder's populateRequest by attaching the given AppMetadata to an Impression,
 * SessionInfo or StatInfo builder. Any other builder type throws IllegalArgumentException, so
 * callers must pass one of those three. Both constructors only forward to RequestBuilder.
 */
package app.ads;

import app.comeback.AppMetadata;
import app.comeback.Impression;
import app.comeback.SessionInfo;
import app.comeback.StatInfo;

import com.google.protobuf.MessageLite;

import java.util.List;

/** Writes the app metadata into a proto message. */
public class ProtoFieldWriter extends RequestBuilder {

  public ProtoFieldWriter() {
    super();
  }

  @Override
  public void populateRequest(MessageLite.Builder request, AppMetadata metadata) {
    if (request instanceof Impression.Builder) {
      ((Impression.Builder) request).setAppMetadata(metadata);
    } else if (request instanceof SessionInfo.Builder) {
      ((SessionInfo.Builder) request).setAppMetadata(metadata);
    } else if (request instanceof StatInfo.Builder) {
      ((StatInfo.Builder) request).setAppMetadata(metadata);
    } else {
      throw new IllegalArgumentException("Unknown builder type.");
    }
  }

  public ProtoFieldWriter(List<Long> list) {
    super(list);
  }
}

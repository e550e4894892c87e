// Stand-in for Play services' ClientSettings (passed to a connection builder; nothing read here).
package app.common.internal;

public final class ClientConfig {
}

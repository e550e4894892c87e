// Stand-in for Play services' Feature: a named service feature and its version.
package app.common;

public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}

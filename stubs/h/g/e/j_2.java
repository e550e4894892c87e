// Stand-in for protobuf's ExtensionRegistryLite (short name h.g.e.j_2); no extensions are used, so it holds nothing.
package h.g.e;

public abstract class j_2 {
}

// Stand-in for Play services' Result under this name; the same as h.g.b.d.d.j.j_2.
package app.common.api;

public interface ApiResult extends h.g.b.d.d.j.j_2 {
}

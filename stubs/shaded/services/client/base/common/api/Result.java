// Stand-in for Play services' Result under the shaded name; the same as h.g.b.d.d.j.j_2.
package shaded.services.client.base.common.api;

public interface Result extends h.g.b.d.d.j.j_2 {
}

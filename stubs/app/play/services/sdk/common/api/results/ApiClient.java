// Stand-in for Play services' BaseImplementation.ResultHolder under this name; the same as h.g.b.d.d.j.p.e_2.
package app.play.services.sdk.common.api.results;

import com.google.android.gms.common.api.Status;

public interface ApiClient extends h.g.b.d.d.j.p.e_2<Object> {
    void setFailedResult(Status status);
}

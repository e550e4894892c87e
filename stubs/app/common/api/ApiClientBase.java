// Stand-in for Play services' GoogleApi under this name: a client of one API with its options.
package app.common.api;

import android.content.Context;

public class ApiClientBase<O> {
    public final Context context;
    public final ApiDescriptor<O> api;
    public final O options;
    public final Options settings;

    public ApiClientBase(Context context, ApiDescriptor<O> api, O options, Options settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public static final class Options {
        public static final Options DEFAULT = new Options();
    }
}

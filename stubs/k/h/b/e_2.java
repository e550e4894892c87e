// Stand-in for the Kotlin runtime's Intrinsics (short name k.h.b.e_2); e reports a null parameter.
package k.h.b;

public final class e_2 {
    public static void e(String paramName) {
        // Kotlin's runtime also names the calling method in this message, while this stub gives
        // only the parameter.
        throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }
}

// Stand-in for libGDX's utils.GdxRuntimeException (short name h.d.a.s.i_2).
package h.d.a.s;

public class i_2 extends RuntimeException {
    public i_2(String message) { super(message); }

    public i_2(Throwable cause) { super(cause); }

    public i_2(String message, Throwable cause) { super(message, cause); }
}

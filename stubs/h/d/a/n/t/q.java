// Stand-in for libGDX's graphics.glutils.ShaderProgram (short name h.d.a.n.t.q): keeps the sources; no GL, so nothing is compiled.
package h.d.a.n.t;

public class q implements h.d.a.s.f_2 {
    public boolean b;
    public final String c, d;

    public q(String vertexShader, String fragmentShader) {
        if (vertexShader == null) throw new IllegalArgumentException("vertex shader must not be null");
        if (fragmentShader == null) throw new IllegalArgumentException("fragment shader must not be null");
        c = vertexShader;
        d = fragmentShader;
        // Always counts as compiled, whatever the source; libGDX compiles it and can fail.
        b = true;
    }

    public String x() {
        return b ? "" : "Shader not compiled";
    }

    @Override
    public void a() {
    }
}

// Stand-in for libGDX's IntAction (short name h.d.a.r.a.j.e_2).
package h.d.a.r.a.j;

public class e_2 extends s {
    public int j;
    public int k;
    public int l;

    public e_2() {
        j = 0;
        k = 1;
    }

    public e_2(int start, int end) {
        j = start;
        k = end;
    }

    @Override
    public void e() {
        l = j;
    }

    @Override
    public void f(float percent) {
        l = percent == 0 ? j : percent == 1 ? k : (int) (j + (k - j) * percent);
    }
}

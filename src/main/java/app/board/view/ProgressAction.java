package app.board.view;

/**
 * Counts from one value to another and shows the current value on a {@link HudPanel}.
 */
public class ProgressAction extends h.d.a.r.a.j.e_2 {

    public final HudPanel list;

    public ProgressAction(HudPanel list, int from, int to) {
        super(from, to);
        this.list = list;
    }

    @Override
    public void f(float percent) {
        super.f(percent);
        // setCount receives l after super.f has run for this percent.
        list.setCount(l);
    }

}

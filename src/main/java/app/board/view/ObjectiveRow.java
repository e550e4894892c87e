/*
 * Group row for one objective, made of a counter label, a slider and an icon placed at fixed
 * coordinates. The index argument also serves as the total. For example, index 5 gives the text
 * 0/5 and a slider ranging from 0 to 5.
 */
package app.board.view;

import app.level.model.Objective;
import app.ui.BaseUi;
import h.d.a.r.a.k.e_2;
import h.d.a.r.a.k.h_2;
import h.d.a.r.a.l.g_2;

public class ObjectiveRow
		extends h.d.a.r.a.e_2
{
	public final e_2 icon;
	public final Objective objective;
	public int progress;
	public final h_2 counterLabel;
	public final Slider progressBar;
	public final int index;

	public ObjectiveRow (BaseUi ui, Objective objective, int index) {
		super();
		this.index = index;
		this.objective = objective;
		this.counterLabel = new h_2("0/" + index, ui.windowStyle);
		this.counterLabel.j0(16, 16);
		this.counterLabel.Q(0, 0, 90, 48);
		final String icon_name;
		// The icon is chosen by the objective's ordinal. Ordinals above 3 throw, so a new
		// Objective constant needs a case here.
		switch (objective.ordinal()) {
			case 0: icon_name = "icon-points"; break;
			case 1: icon_name = "icon-slime"; break;
			case 2: icon_name = "drop-object"; break;
			case 3: icon_name = "brick03"; break;
			default:
				throw new IllegalStateException("Unknown objective: "+objective);
		}

		this.icon = new e_2(ui.getDrawable(icon_name), h.d.a.s.z.stretch, 1);
		this.icon.Q(95, 0, 48, 48);

		g_2 bgImage = ui.getDrawable("progress-bg2");
		g_2 fillImage = ui.getDrawable("progress-fill-half");
		Slider.SliderStyle style = new Slider.SliderStyle(bgImage, fillImage);
		progressBar = new Slider(0, index, false, style);
		progressBar.showMode = Slider.ShowMode.MOVE_IN;
		progressBar.c0(10);
		progressBar.Q(123, 10, 117, 28);

		// Children are added counter, slider, icon, which fixes their order in the group.
		f0(counterLabel);
		f0(progressBar);
		f0(icon);
	}
}

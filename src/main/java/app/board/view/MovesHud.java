/*
 * Table holding a CounterLabel, then, after an L0 call, the localized moves text, whose cell gets
 * n and k of -10.
 */
package app.board.view;

import app.res.StringRes;
import app.ui.BaseUi;
import app.ui.CounterLabel;
import h.d.a.r.a.k.b;
import h.d.a.r.a.k.h_2;
import h.d.a.r.a.k.t;

public class MovesHud
	extends t
{
	public final h_2 backdrop;

	public MovesHud (BaseUi ui) {
		super();
		backdrop = new CounterLabel(ui.labelStyle);
		h_2 text = new h_2(ui.getText(StringRes.moves), ui.windowStyle);
		x0(backdrop);
		L0();
		b cell = x0(text);
		cell.n(-10);
		cell.k(-10);
	}
}

/*
 * Shows a life regeneration countdown: on each w call it reads the remaining seconds from the
 * ProgressManager and passes the fixed prefix plus an mm:ss string to m0.
 */
package app.board.view;

import app.stats.merge.ProgressManager;
import h.d.a.r.a.k.h_2;

public class CountdownLabel extends h_2 {
	public final ProgressManager progressManager;
	public final String text;

	public CountdownLabel(CharSequence text,
			h_2.a labelStyle, ProgressManager progressManager, String text1) {
		super(null, labelStyle);
		this.progressManager = progressManager;
		this.text = text1;
	}

	@Override
	public void w(float delta) {
		super.w(delta);

		long timeInSeconds = progressManager.getLifeRegenSeconds();

		// Example: 125 seconds gives m = 2 and s = 5, shown as 02:05. Minutes are not capped, so
		// 6000 seconds shows 100:00.
		long m = timeInSeconds / 60;
		long s = timeInSeconds % 60;
		final String text = this.text + ((m < 10 ? "0" + m : m)
				+ ":" + (s < 10 ? "0" + s : s));
		m0(text);
	}

}

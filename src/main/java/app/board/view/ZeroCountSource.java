package app.board.view;

/** Count source that always reports zero. */
public class ZeroCountSource implements ScoreBadge.CountSource {
	/**
	 * Used wherever a badge needs a constant empty count.
	 */
	@Override
	public int getCount() {
		return 0;
	}
}

/*
 * When the action starts, it transforms the point k_2.c up the parent chain to outer coordinates,
 * then asks the EffectGroup to start the effect named source.key at the target's center.
 */
package app.cache.loader;

import h.d.a.p.k_2;
import h.d.a.r.a.b;
import h.d.a.r.a.j.n_2;
import h.d.a.r.a.k.e_2;

/**
 * Starts the source's particle effect at the stage position of the target's center.
 */
public class FollowActorAction extends n_2 {

	public final e_2 target;
	public final PageRequest source;
	public final EffectGroup group;

	public FollowActorAction(PageRequest srcObj, e_2 srcImage, EffectGroup group) {
		this.source = srcObj;
		this.target = srcImage;
		this.group = group;
	}

	@Override
	public void e() {
		// On each pass, one actor's scale and rotation are applied about its origin (m, n_3), and
		// then its position (i, j) is added.
		k_2 tempCoords = new k_2(k_2.c);
		b cur = target;
		do {
			// Rotation is negated and converted from degrees with pi/180. For example, q of 90
			// gives -90 degrees, with cos 0 and sin -1.
			float rotation = -cur.q;
			float scaleX = cur.o;
			float scaleY = cur.p;
			float x = cur.i;
			float y = cur.j;
			if (rotation == 0) {
				if (scaleX == 1 && scaleY == 1) {
					tempCoords.a_4 += x;
					tempCoords.b += y;
				} else {
					float originX = cur.m;
					float originY = cur.n_3;
					tempCoords.a_4 = (tempCoords.a_4 - originX) * scaleX + originX + x;
					tempCoords.b = (tempCoords.b - originY) * scaleY + originY + y;
				}
			} else {
				float cos = (float)java.lang.Math.cos(rotation * 0.017453292f);
				float sin = (float)java.lang.Math.sin(rotation * 0.017453292f);
				float originX = cur.m;
				float originY = cur.n_3;
				float tox = (tempCoords.a_4 - originX) * scaleX;
				float toy = (tempCoords.b - originY) * scaleY;
				tempCoords.a_4 = tox * cos + toy * sin + originX + x;
				tempCoords.b = tox * -sin + toy * cos + originY + y;
			}

		} while ((cur = cur.b_3) != null);

		// Half of k_4 and l is added after the transform, so this offset ignores the target's own
		// scale and rotation.
		group.addEffect(tempCoords.a_4 + target.k_4 / 2, tempCoords.b + target.l / 2, source.key);
	}
}

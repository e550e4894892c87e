/*
 * Draws a sprite region as a skewed quad by writing four vertices straight into the sprite batch's
 * vertex array, five floats each: position, the batch color and texture coordinates. Position,
 * size, color and skew feed one reused transform that is rebuilt on every draw.
 */
package app.game.board;

import h.d.a.n.r.l_2;
import h.d.a.n.r.n_2;

public class SpriteActor extends h.d.a.r.a.b {
    public n_2 sprite;
    public float skewX;
    public float skewY;
    public h.d.a.p.a transform = new h.d.a.p.a();

    public SpriteActor(n_2 sprite) {
        this.sprite = sprite;
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        l_2 spriteBatch = (l_2) batch;
        h.d.a.n.a actorColor = this.r_2;
        // Alpha is multiplied by parentAlpha so a fading parent fades this sprite too.
        spriteBatch.w(actorColor.a_4, actorColor.b, actorColor.c, actorColor.d * parentAlpha);
        h.d.a.p.a tempT = this.transform;
        float posX = this.i;
        float posY = this.j;
        tempT.a_4 = 1.0f;
        tempT.b = 0.0f;
        tempT.c = posX;
        tempT.d = 0.0f;
        tempT.e = 1.0f;
        tempT.f = posY;
        // shear the translated transform by the skew factors
        float shearX = this.skewX;
        float shearY = this.skewY;
        // After this step the transform maps (x, y) to (x + skewX·y + posX, skewY·x + y + posY).
        tempT.a_4 = shearY * 0.0f + 1.0f;
        tempT.b = 1.0f * shearX + 0.0f;
        tempT.d = shearY * 1.0f + 0.0f;
        tempT.e = shearX * 0.0f + 1.0f;
        n_2 region = this.sprite;
        float width = this.k_4;
        float height = l;
        if (!spriteBatch.g) {
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        }
        float[] vertices = spriteBatch.b;
        h.d.a.n.l_2 texture = region.a;
        // A region on another texture goes through A; on the same texture, u is called once the
        // write index has reached the array's end, so the 20 floats below have room.
        if (texture != spriteBatch.d) {
            spriteBatch.A(texture);
        } else if (spriteBatch.c == vertices.length) {
            spriteBatch.u();
        }
        // the four corners of the region, transformed
        float x1 = tempT.c;
        float y1 = tempT.f;
        float heightX = tempT.b * height;
        float x2 = heightX + x1;
        float heightY = tempT.e * height;
        float y2 = heightY + y1;
        float widthX = tempT.a_4 * width;
        float x3 = heightX + widthX + x1;
        float widthY = tempT.d * width;
        float y3 = heightY + widthY + y1;
        float x4 = widthX + x1;
        float y4 = widthY + y1;
        float u = region.b;
        float v2 = region.e;
        float u2 = region.d;
        float v = region.c;
        float color = spriteBatch.t;
        int idx = spriteBatch.c;
        vertices[idx] = x1;
        vertices[idx + 1] = y1;
        vertices[idx + 2] = color;
        // Corners without the height offset take v2 and those with it take v; the first two
        // corners take u and the last two u2.
        vertices[idx + 3] = u;
        vertices[idx + 4] = v2;
        vertices[idx + 5] = x2;
        vertices[idx + 6] = y2;
        vertices[idx + 7] = color;
        vertices[idx + 8] = u;
        vertices[idx + 9] = v;
        vertices[idx + 10] = x3;
        vertices[idx + 11] = y3;
        vertices[idx + 12] = color;
        vertices[idx + 13] = u2;
        vertices[idx + 14] = v;
        vertices[idx + 15] = x4;
        vertices[idx + 16] = y4;
        vertices[idx + 17] = color;
        vertices[idx + 18] = u2;
        vertices[idx + 19] = v2;
        // Advancing by 20 marks exactly one quad as queued.
        spriteBatch.c = idx + 20;
    }
}

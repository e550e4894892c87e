/*
 * Animates a SpriteActor's skewX and skewY from the values captured in e() to endX and endY, with
 * f(percent) interpolating linearly.
 */
package app.game.board;

import h.d.a.r.a.j.s;

// Tweens the skew x,y of a SpriteActor
public class PositionTween extends s
{
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    @Override
    public void e()
    {
        final SpriteActor sprite = (SpriteActor) b;
        startX = sprite.skewX;
        startY = sprite.skewY;
    }

    @Override
    public void f( final float percent )
    {
        final SpriteActor sprite = (SpriteActor) b;
        // With startX 0, endX 0.08 and percent 0.5, skewX becomes 0.04.
        sprite.skewX = ( endX - startX ) * percent + startX;
        sprite.skewY = ( endY - startY ) * percent + startY;
    }
}

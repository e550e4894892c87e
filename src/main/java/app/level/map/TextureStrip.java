/*
 * Builds a table of drawables from the "map_part" regions, adding them in reverse order, one per
 * row, and records the first region's width and the factor that scales it to 768.
 */
package app.level.map;

import app.core.AppBootstrap;
import app.core.MediationSetup;
import app.ui.BaseUi;

import h.d.a.r.a.k.b;
import h.d.a.r.a.k.e_2;
import h.d.a.r.a.k.t;
import h.d.a.s.z;

// Stacks the map part textures in rows, last part on top, scaled to a width of 768.
public class TextureStrip extends t
{
    public final float regionWidth;
    public final float scale;

    public TextureStrip( BaseUi assets )
    {
        final h.d.a.s.a<h.d.a.r.a.l.g_2> drawables;
        try {
            h.d.a.s.a<h.d.a.n.r.n_2> atlases = assets.getRegions( "map_part" );
            drawables = new h.d.a.s.a<>(true, atlases.b);
            for ( h.d.a.n.r.n_2 region : atlases )
            {
                // When region.f or region.g is not positive, an error is logged but the region is
                // still added.
                boolean valid = region.f > 0 && region.g > 0;
                if ( !valid ) {
                    AppBootstrap.logError( "Texture region size is 0, did you add a fully transparent image?" );
                }
                drawables.a(  assets.createDrawable( region ) );
            }
        }
        catch ( final h.d.a.s.i_2 e ) {
            // MediationSetup.verify() runs before the caught exception is rethrown unchanged.
            MediationSetup.verify();
            throw e;
        }

        regionWidth = drawables.get( 0 ).a();
        // E.g. a first region 384 wide gives a scale of 768 / 384 = 2.
        scale = 768f / regionWidth;

        for ( int i = 0; i < drawables.b; i++ )
        {
            L0().d();
            // The index runs from drawables.b - 1 down to 0 as i rises, so the last drawable is
            // placed first.
            final h.d.a.r.a.l.g_2 drawable = drawables.get( drawables.b - i - 1 );
            final e_2 region = new e_2( drawable );
            region.b0( 768f );
            region.j0( z.fillX );
            region.g0();
            final b sprite = x0( region );
            sprite.r( region.y );
            sprite.f( region.z_2 );
        }

        Y( n(), c() );
        w_2 = true;
    }
}

/*
 * Reads map.txt from the internal assets as comma-separated lines, each with an x, y, two further
 * numbers and a type, and sorts them into level indicator points, barrier points and sprites.
 * createSprite picks the sprite kind and its repeating actions from the type string, then applies
 * the position and the two extra numbers. loadMap returns the three lists together in a MapLayers.
 */
package app.level.map;

import android.content.res.AssetManager;

import app.cache.loader.MoveEffects;
import app.game.board.PositionTween;
import app.game.board.SpriteActor;
import app.ui.BaseUi;

import h.d.a.p.d_2;
import h.d.a.r.a.b;
import h.d.a.r.a.k.e_2;
import h.d.a.s.z;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static h.d.a.e_2.H;
import static h.d.a.e_2.N0;
import static h.d.a.e_2.Q;
import static h.d.a.e_2.a;
import static h.d.a.e_2.d0;
import static h.d.a.e_2.k0;

// Loads the map image from a txt file in "assets", creating corresponding image objects out of them.
public final class MapLoader
{
    /**
     * Shared across calls; only the ufo branch draws from it.
     */
    public static final Random random = new Random();

    public static h.d.a.r.a.b createSprite( final BaseUi ui, final String[] data, final h.d.a.p.k_2 pos, final String type )
    {
        final z scale = z.stretch;
        final d_2.l_2 align = d_2.d;
        final b sprite;
        // Any type containing tree, pine, palm or bush as a substring takes the swaying plant
        // branch; everything else is a boat, a ufo or a generic wobbling sprite.
        if ( !type.contains( "tree" ) && !type.contains( "pine" ) && !type.contains( "palm" ) && !type.contains( "bush" ) )
        {
            // Boats / ufos
            if ( type.equals( "ani-boat" ) ) {
                sprite = new e_2( ui.getDrawable( type ), scale, 1 );
                final h.d.a.r.a.j.q moveSequence = N0( d0( 0f, +12f, 2.5f, align ), d0( 0f, -12f, 2.5f, align ) );
                final h.d.a.r.a.j.m_2 rockStart = a( h.d.a.r.a.j.m_2.class );
                rockStart.k = 0f;
                rockStart.d = 2.5f;
                rockStart.f = align;
                final h.d.a.r.a.j.m_2 rockEnd = a( h.d.a.r.a.j.m_2.class );
                rockEnd.k = -10f;
                rockEnd.d = 2.5f;
                rockEnd.f = align;
                final h.d.a.r.a.j.q rockSequence = N0( rockStart, rockEnd );
                // Math.random() gives a value in [0, 1) that is passed to H ahead of the two
                // repeated sequences.
                sprite.x( N0( H( (float) Math.random() ), k0( Q( moveSequence ), Q( rockSequence ) ) ) );
            }
            else if ( type.startsWith( "ufo" ) ) {
                sprite = new e_2( ui.getDrawable( type ), scale, 1 );
                // The value passed to H lies in [1.5, 2.5), since nextFloat returns values in [0,
                // 1).
                sprite.x( Q( N0( H( 1.5f + random.nextFloat() ), MoveEffects.spin( 40, 1.0f ) ) ) );
            }
            else {
                sprite = new e_2( ui.getDrawable( type ), scale, 1 );
                // Every type not matched above lands here, so an unrecognized type still becomes a
                // sprite built from ui.getDrawable(type).
                MoveEffects.centerAndAct( sprite, MoveEffects.wobble( 0.3f, 0.025f ) );
            }
        }
        else {
            // Plants are SpriteActor instances so that the two PositionTween objects, which cast
            // their target to SpriteActor, can drive skewX.
            final SpriteActor mapSprite = new SpriteActor( ui.getRegion( type ) );
            // alternating skewX sway between +0.08 and -0.08
            final PositionTween moveUp = a( PositionTween.class );
            moveUp.d = 2;
            moveUp.f = align;
            moveUp.endX = +.08f;
            moveUp.endY = 0;

            final PositionTween moveDown = a( PositionTween.class );
            moveDown.d = 2;
            moveDown.f = align;
            moveDown.endX = -.08f;
            moveDown.endY = 0;
            mapSprite.x( N0( H( (float) Math.random() ), Q( N0( moveUp, moveDown ) ) ) );
            sprite = mapSprite;
        }

        float posX = pos.a_4;
        // The "big-red-side" type alone is shifted 2 units left of its map x.
        if ( type.equals( "big-red-side" ) ) {
            posX = posX - 2f;
        }
        sprite.W( posX, pos.b );
        // The third and fourth columns are parsed only here, so they must be numeric for sprites
        // but are never read for indicators.
        sprite.Y( Float.parseFloat( data[2] ), Float.parseFloat( data[3] ) );
        sprite.f = h.d.a.r.a.i_2.disabled;
        return sprite;
    }

    public static MapLayers loadMap( final BaseUi ui )
    {
        final List<h.d.a.p.k_2> levelIndicators = new ArrayList<h.d.a.p.k_2>();
        final List<h.d.a.p.k_2> explosionIndicators = new ArrayList<h.d.a.p.k_2>();
        final List<b> sprites = new ArrayList<b>();

        final AssetManager assets = ( (h.d.a.l.a.i_2) h.d.a.e_2.e ).c;
        final InputStream stream = new h.d.a.l.a.h_2( assets, "map.txt", h.d.a.d_2.a.Internal ).j();
        final BufferedReader reader = new BufferedReader( new InputStreamReader( stream ), 64 );

        try {
            String line;
            while ( ( line = reader.readLine() ) != null ) {
                // E.g. "10,20,30,40,indicator-level" adds only the point (10, 20) to
                // levelIndicators; a line with fewer than five fields throws
                // ArrayIndexOutOfBoundsException and a non-numeric x or y throws
                // NumberFormatException, neither caught here.
                final String[] data = line.split( "," );

                final float x = Float.parseFloat( data[0] );
                final float y = Float.parseFloat( data[1] );
                // data[2] and data[3] handled below
                final h.d.a.p.k_2 pos = new h.d.a.p.k_2( x, y );
                final String type = data[4];
                if ( type.equals( "indicator-level" ) ) {
                    levelIndicators.add( pos );
                }
                else if ( type.equals( "indicator-barrier" ) ) {
                    // These points are returned as MapLayers.barriers.
                    explosionIndicators.add( pos );
                }
                else {
                    sprites.add( createSprite( ui, data, pos, type ) );
                }
            }
        }
        catch ( final IOException exc ) {
            // Read failures are rethrown unchecked; the finally block still closes the reader.
            throw new RuntimeException( exc );
        }
        finally {
            try {
                reader.close();
            }
            catch ( final Throwable e ) {
                // Ignore, we've already either done all our work or failed.
            }
        }
        return new MapLayers( levelIndicators, explosionIndicators, sprites );
    }

    public static class MapLayers
    {
        public final List<h.d.a.p.k_2> levelIndicators;
        public final List<h.d.a.p.k_2> barriers;
        public final List<h.d.a.r.a.b> sprites;

        public MapLayers( final List<h.d.a.p.k_2> levelIndicators, final List<h.d.a.p.k_2> barriers, final List<b> sprites ) {
            this.levelIndicators = levelIndicators;
            this.barriers = barriers;
            this.sprites = sprites;
        }
    }
}

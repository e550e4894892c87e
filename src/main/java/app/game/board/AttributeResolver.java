/*
 * Resolves a theme attribute to a resource id by reading it through the R.style.MatchStyle style
 * with the held Context.
 */
package app.game.board;

import android.content.Context;
import android.content.res.TypedArray;

import app.res.R;

public class AttributeResolver
{
    public static AttributeResolver instance;

    public final Context context;

    public AttributeResolver( final Context c )
    {
        this.context = c;
    }

    public int resolveAttr( int attr )
    {
        final TypedArray ta = context.obtainStyledAttributes( R.style.MatchStyle, new int[]{ attr } );
        // Yields -1 when the attribute holds no resource id.
        final int res = ta.getResourceId( 0, -1 );
        ta.recycle();
        return res;
    }
}

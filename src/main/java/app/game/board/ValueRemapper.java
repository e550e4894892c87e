/*
 * Looks up replacement integers in a map, falling back to the original value.
 */
package app.game.board;

import java.util.Map;
import java.util.Random;

public class ValueRemapper
{
    public final Random random;

    public ValueRemapper( final Random random )
    {
        this.random = random;
    }

    public final Integer remap( final Map<Integer, Integer> possible, final int val )
    {
        // E.g. with {3=5}, 3 becomes 5 and 4 stays 4.
        final Integer mapped = possible.get( val );
        if ( mapped == null ) {
            return val;
        }
        return mapped;
    }

}

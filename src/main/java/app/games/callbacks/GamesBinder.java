/*
 * Marker interface over IInterface that declares no methods of its own.
 */
package app.games.callbacks;

import android.os.IInterface;

public interface GamesBinder extends IInterface {
}

/*
 * Keeps a ListCallback, a DataHolder and a list until a listener is supplied. notifyListener then
 * calls deliver with the listener, the result of holderMetadata on the holder, and the stored
 * list, in that order.
 */
package app.games.callbacks;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

public final class ListNotifier extends GamesServiceClient.ListenerNotifier {
   public final GamesServiceClient.ListCallback callback;
   public final DataHolder holder;
   public final ArrayList items;

   public ListNotifier(GamesServiceClient.ListCallback callback, DataHolder holder, ArrayList items) {
      super(null);
      this.callback = callback;
      this.holder = holder;
      this.items = items;
   }

   @Override
   public final void notifyListener(Object listener) {
      GamesServiceClient.ListCallback callback = this.callback;
      DataHolder holder = this.holder;
      ArrayList items = this.items;
      callback.deliver(listener, GamesServiceClient.holderMetadata(holder), items);
   }
}

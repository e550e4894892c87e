/*
 * Keeps a HolderCallback together with a DataHolder until a listener is supplied. notifyListener
 * then passes that listener, the holder's e field and the result of holderMetadata on the holder
 * to the callback's deliver method.
 */
package app.games.callbacks;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderNotifier extends GamesServiceClient.ListenerNotifier {
   public final GamesServiceClient.HolderCallback callback;
   public final DataHolder holder;

   public DataHolderNotifier(GamesServiceClient.HolderCallback callback, DataHolder holder) {
      super(null);
      this.callback = callback;
      this.holder = holder;
   }

   @Override
   public final void notifyListener(Object listener) {
      GamesServiceClient.HolderCallback callback = this.callback;
      DataHolder holder = this.holder;
      callback.deliver(listener, holder.e, GamesServiceClient.holderMetadata(holder));
   }
}

/*
 * Parcelable session token that carries a callback binder across processes. Reading a parcel wraps
 * the received binder as a CustomTabsCallbackInterface. Writing one sends the existing callback's
 * binder, or first creates a SessionCallbackStub whose notifyCallback reports to onCallbackResult.
 */
package support.customtabs.parcel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class CustomTabsSessionToken implements Parcelable {
   public static final Creator<CustomTabsSessionToken> CREATOR = new Creator() {
      public Object createFromParcel(Parcel source) {
         return new CustomTabsSessionToken(source);
      }

      public Object[] newArray(int size) {
         return new CustomTabsSessionToken[size];
      }
   };
   public CustomTabsCallbackInterface callback;
   public final Handler handler = null;

   public CustomTabsSessionToken(Parcel in) {
      this.callback = CustomTabsCallbackInterface.CustomTabsCallbackStub.asInterface(in.readStrongBinder());
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      Object obj = this;
      // Locking on the token makes the lazy creation happen once, so concurrent or repeated writes
      // all send the same stub binder.
      synchronized(obj) {
         if (this.callback == null) {
            this.callback = this.new SessionCallbackStub();
         }

         dest.writeStrongBinder(this.callback.asBinder());
      }
   }


   /**
    * Empty here; results reach it from the stub, either directly or through PostedCallback.
    */
   public void onCallbackResult(int resultCode, Bundle extras) {
   }

   public class PostedCallback implements Runnable {
      public final int resultCode;
      public final Bundle resultExtras;

      public PostedCallback(int resultCode, Bundle resultExtras) {
         this.resultCode = resultCode;
         this.resultExtras = resultExtras;
      }

      public void run() {
         CustomTabsSessionToken.this.onCallbackResult(this.resultCode, this.resultExtras);
      }
   }

   public class SessionCallbackStub extends CustomTabsCallbackInterface.CustomTabsCallbackStub {
      public void notifyCallback(final int resultCode, final Bundle dataBundle) {
         // With no handler the result is delivered on the thread that called notifyCallback; with
         // a handler it is posted to that handler's thread.
         if (handler == null) {
            onCallbackResult(resultCode, dataBundle);
         } else {
            handler.post(CustomTabsSessionToken.this.new PostedCallback(resultCode, dataBundle));
         }

      }
   }
}

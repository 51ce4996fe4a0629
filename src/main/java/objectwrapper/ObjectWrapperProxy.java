/*
 * Wraps a remote IBinder and returns it unchanged from asBinder; it adds no transactions of its
 * own.
 */
package objectwrapper;

import android.os.IBinder;

public class ObjectWrapperProxy implements IObjectWrapper {
   private final IBinder remote;

   public ObjectWrapperProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return remote;
   }
}

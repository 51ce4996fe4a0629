/*
 * Declares a Binder interface and its Stub, whose asInterface turns an IBinder into an
 * IObjectWrapper, using an in-process implementation when one exists and a proxy otherwise.
 */
package objectwrapper;

import android.os.IBinder;
import android.os.IInterface;

import binder.BinderStub;

public interface IObjectWrapper extends IInterface {
   abstract class Stub extends BinderStub implements IObjectWrapper {
      public Stub() {
         super("com.google.android.gms.dynamic.IObjectWrapper");
      }

      public static IObjectWrapper asInterface(IBinder iBinder) {
         if (iBinder == null) {
            return null;
         } else {
            // queryLocalInterface yields an object only when the binder lives in this process
            // under this descriptor; otherwise calls go through ObjectWrapperProxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return queryLocalInterface instanceof IObjectWrapper ? (IObjectWrapper)queryLocalInterface : new ObjectWrapperProxy(iBinder);
         }
      }
   }
}

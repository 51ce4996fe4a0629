/*
 * attachInterface registers this object as the local IInterface for the descriptor its subclass
 * passes in.
 */
package binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements IInterface {
   protected BinderStub(String descriptor) {
      attachInterface(this, descriptor);
   }
}

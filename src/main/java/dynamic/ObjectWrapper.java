/*
 * Declares a binder interface and an abstract stub whose asInterface turns an IBinder into an
 * ObjectWrapper, returning the local object when one is registered under the descriptor string and
 * implements ObjectWrapper.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    abstract class ObjectWrapperStub extends g6.b_2 implements ObjectWrapper
    {
        public ObjectWrapperStub()
        {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder iBinder)
        {
            // A null binder yields null.
            if(iBinder == null)
                return null;
            IInterface iinterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if(iinterface != null && (iinterface instanceof ObjectWrapper))
                return (ObjectWrapper)iinterface;
            else
                return new b6.c_2(iBinder);
        }
    }
}

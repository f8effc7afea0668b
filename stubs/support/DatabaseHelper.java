// Stand-in for Play services' messenger wrapper: a Messenger over a service binder (not a database).
package support;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public final class DatabaseHelper {
    final Messenger messenger;

    public DatabaseHelper(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if (!"android.os.IMessenger".equals(descriptor)) throw new RemoteException("Invalid interface descriptor: " + descriptor);
        messenger = new Messenger(binder);
    }

    public void send(Message message) throws RemoteException { messenger.send(message); }
}

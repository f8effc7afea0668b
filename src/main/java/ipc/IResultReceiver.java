/*
 * Declares the binder descriptor, with dots replacing each '$', shared by stub and callers.
 */
package ipc;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {

    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

}

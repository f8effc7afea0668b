/*
 * Declares nothing beyond MessageListener; implementing it makes a host a MessageListener.
 */
package fragment;

import messages.MessageListener;

public interface MainHost extends MessageListener {
}

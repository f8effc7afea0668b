/*
 * Declares nothing beyond ShareListener; implementing it makes a host a ShareListener.
 */
package fragment;

import messages.ShareListener;

public interface FavoriteHost extends ShareListener {
}

/*
 * Adds nothing to MessageFragment; the home screen inherits all its behaviour.
 */
package fragment;

import messages.MessageFragment;

public class HomeFragment extends MessageFragment {
}

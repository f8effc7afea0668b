// Stand-in for AndroidX Fragment (shrunk name): the work is in fragmentcore.BaseFragment.
package g0;

import fragmentcore.BaseFragment;

public class q_2 extends BaseFragment {
}

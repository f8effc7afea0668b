// Stand-in for AndroidX ContextCompat (shrunk name): the work is in compat.ContextUtil.
package E;

import compat.ContextUtil;

public class h_2 extends ContextUtil {
}

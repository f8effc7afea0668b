// Stand-in for AndroidX ViewCompat (shrunk name): the work is in coreview.ViewCompat.
package O;

import coreview.ViewCompat;

public class T_2 extends ViewCompat {
}

// Stand-in for AndroidX Fragment: lifecycle hooks the small FragmentHostManager calls.
package fragmentcore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment {
    Context host;
    View view;

    // attach
    public void v(Context context) {
        host = context;
    }

    // create
    public void w(Bundle savedInstanceState) {
    }

    // create view
    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    // destroy: detaches from the host. (No field R: it would hide the app's R class in subclasses.)
    public void A() {
        host = null;
    }

    public final void N(Intent intent) {
        // Throws NullPointerException when detached; AndroidX throws IllegalStateException.
        host.startActivity(intent);
    }
}

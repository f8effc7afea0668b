// Stand-in for AndroidX AppCompatActivity over the framework Activity.
package compatapp;

import actionbar.CompatActionBar;
import android.app.ActionBar;
import android.app.Activity;
import androidx.appcompat.widget.Toolbar;
import fragmentcore.FragmentHostManager;

public class CompatActivity extends Activity {
    FragmentHostManager fragments;

    public void setCompatToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public FragmentHostManager getCompatFragmentManager() {
        if (fragments == null) fragments = new FragmentHostManager(this);
        return fragments;
    }

    public CompatActionBar getCompatActionBar() {
        ActionBar bar = getActionBar();
        // Builds a new wrapper on each call, where AppCompat keeps one action bar per activity.
        return bar == null ? null : new CompatActionBar(bar);
    }
}

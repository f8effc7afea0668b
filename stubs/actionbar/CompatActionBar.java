// Stand-in for AndroidX ActionBar: forwards to the framework ActionBar.
package actionbar;

import android.app.ActionBar;

public class CompatActionBar {
    final ActionBar bar;

    public CompatActionBar(ActionBar bar) {
        this.bar = bar;
    }

    public void showHome() {
        bar.setDisplayShowHomeEnabled(true);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }
}

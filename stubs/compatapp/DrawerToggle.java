// Stand-in for AppCompat ActionBarDrawerToggle: a toolbar navigation button that opens or closes the start drawer.
package compatapp;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import drawer.DrawerListener;

public class DrawerToggle implements DrawerListener {
    final DrawerLayout layout;
    final Toolbar toolbar;

    public DrawerToggle(Activity activity, DrawerLayout layout, Toolbar toolbar) {
        this.layout = layout;
        this.toolbar = toolbar;
        toolbar.setNavigationOnClickListener(v -> {
            View d = layout.f(Gravity.START);
            if (DrawerLayout.o(d)) {
                layout.c(d, true);
            } else {
                layout.q(d);
            }
        });
    }

    /** Show the button and describe what a click does now. */
    public void syncState() {
        // Uses a fixed system icon, where AppCompat's toggle draws an arrow that turns as the
        // drawer slides; this stub ignores slide offsets.
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(
                DrawerLayout.o(layout.f(Gravity.START)) ? "Close navigation drawer" : "Open navigation drawer");
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerSlide(float slideOffset) {
    }
}

/*
 * Three callbacks; only the slide callback receives no view, just an offset.
 */
package drawer;

import android.view.View;

public interface DrawerListener
{
    void onDrawerClosed(View drawerView);

    void onDrawerOpened(View drawerView);

    void onDrawerSlide(float slideOffset);
}

// Stand-in for AndroidX ResourcesCompat.FontCallback: told when a requested font is ready.
package compat;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceReady(Typeface typeface);
}

// Stand-in for the Play services package info wrapper.
package packages;

import android.content.Context;

public final class PackageInfoProvider {
    private final Context context;

    private PackageInfoProvider(Context context) {
        this.context = context;
    }

    public static PackageInfoProvider of(Context context) {
        return new PackageInfoProvider(context);
    }

    public boolean isInstantApp() {
        return context.getPackageManager().isInstantApp();
    }
}

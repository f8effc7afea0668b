// Stand-in for WorkManager's OnConstraintUpdatedCallback: told whether the tracked work's constraint holds.
package constraints;

import java.util.List;

public interface ConstraintCallback {
    void onConstraintChanged(List<String> workIds, boolean met);
}

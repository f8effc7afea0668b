// Stand-in for WorkManager's ConstraintController: a Boolean.TRUE tracker state means the constraint is met.
package constraints;

import java.util.ArrayList;
import java.util.List;

public class ConstraintController {
    public final List<String> workIds = new ArrayList<>();
    public ConstraintCallback callback;
    public Object currentValue;

    public void updateCallback(ConstraintCallback cb, Object value) {
        if (cb != null && !workIds.isEmpty()) cb.onConstraintChanged(workIds, Boolean.TRUE.equals(value));
    }
}

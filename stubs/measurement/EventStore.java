// Stand-in for the measurement event database: events kept in memory.
package measurement;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class EventStore extends Component {
    public final List<Bundle> events = new ArrayList<>();

    public EventStore(MeasurementService service) {
        super(service);
    }

    public void resetAnalyticsData() {
        events.clear();
    }
}

// Stand-in for the measurement log: channels by priority, lines kept and sent to logcat.
package measurement;

import android.util.Log;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeasurementLog extends Component {
    public final List<String> lines = new CopyOnWriteArrayList<>();
    public final LogChannel errorChannel = new LogChannel(this, Log.ERROR);
    public final LogChannel warningChannel = new LogChannel(this, Log.WARN);
    public final LogChannel infoChannel = new LogChannel(this, Log.INFO);
    public final LogChannel debugChannel = new LogChannel(this, Log.DEBUG);
    public final LogChannel verboseChannel = new LogChannel(this, Log.VERBOSE);

    public MeasurementLog(MeasurementService service) {
        super(service);
    }
}

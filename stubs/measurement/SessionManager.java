// Stand-in for the measurement session manager: a session ends when its tracker task fires.
package measurement;

public class SessionManager extends Component {
    static final long SESSION_TIMEOUT_MS = 1_800_000L;
    public boolean active;
    public final ScheduledTask tracker = new ScheduledTask(service, () -> active = false);

    public SessionManager(MeasurementService service) {
        super(service);
    }

    public void startSession() {
        active = true;
        tracker.schedule(SESSION_TIMEOUT_MS);
    }
}

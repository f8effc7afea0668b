// Stand-in for the measurement connectivity monitor component.
package measurement;

public class ConnectivityMonitor extends Component {
    public ConnectivityMonitor(MeasurementService service) {
        super(service);
    }
}

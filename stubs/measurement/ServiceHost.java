// Stand-in for the measurement host interface: zzaw checks the host is ready, zzaz gives its worker.
package measurement;

public interface ServiceHost {
    void zzaw();

    WorkerScheduler zzaz();
}

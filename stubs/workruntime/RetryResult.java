// Stand-in for WorkManager's ListenableWorker.Result.retry(): the work should run again later.
package workruntime;

public final class RetryResult {
}

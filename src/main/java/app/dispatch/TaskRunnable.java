/*
 * Packs many unrelated deferred jobs into one Runnable: the numeric kind picks which branch of
 * run() executes, and two untyped slots, target and argument, carry the objects that branch casts
 * and works on. Each constructor fixes the kind and fills the slots, so a caller must pair a kind
 * with objects of exactly the types its branch casts to, or run() fails with ClassCastException.
 * Some branches re-post this same instance (kinds 1 and 27) or hand it back to a dispatcher (kind
 * 7), and kinds 7 and 21 overwrite target as they step through queued work, so one instance
 * carries state between steps. The default branch performs the ordered start-up of a measurement
 * service on its worker thread: it wires components, resolves consent and reconciles the stored
 * app IDs.
 */
package app.dispatch;

import support.AdErrorLog;
import support.AdPrefsManager;

import adcache.PreferenceStore;
import adcache.CacheWriteRequest;

import rpc.RequestException;

import android.app.Application;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.common.internal.J;
import com.google.android.gms.internal.ads.zzavb;
import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzbed;
import com.google.android.gms.internal.ads.zzbuh;
import com.google.android.gms.internal.ads.zzbzg;
import com.google.android.gms.internal.ads.zzdnl;
import com.google.android.gms.internal.ads.zzfcn;
import com.google.android.gms.internal.ads.zzgch;
import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.internal.measurement.zznv;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.auth.FirebaseAuth;

import java.io.EOFException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

import measurement.AppIdentity;
import measurement.AppMetadata;
import measurement.ConnectivityMonitor;
import measurement.ConsentSettings;
import measurement.ConsentType;
import measurement.EventStore;
import measurement.Flags;
import measurement.InitParams;
import measurement.LogChannel;
import measurement.LongPreference;
import measurement.MeasurementConfig;
import measurement.MeasurementEngine;
import measurement.MeasurementLog;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.PersistedConfig;
import measurement.ReferrerClient;
import measurement.ReferrerConnection;
import measurement.RemoteServiceClient;
import measurement.ScheduledTask;
import measurement.ServiceHost;
import measurement.SessionManager;
import measurement.ThreadChecks;
import measurement.WorkerScheduler;

import adrequest.AdRequestSpec;
import adrequest.RequestParcelFactory;

import coroutines.ExceptionHandling;
import coroutines.TaskDispatcher;

import customview.ViewDragHelper;

public final class TaskRunnable implements Runnable{
    /**
     * Selects the branch of run() and of toString(). It is final, so one instance always does the
     * same kind of job, even when it is re-posted or re-dispatched.
     */
    public final int kind;
    /**
     * Not final because kinds 7 and 21 replace it with the task currently in hand, and drainQueue
     * sets it back to null after each task. For kind 21, toString reads it to report that running
     * task.
     */
    public Object target;
    /**
     * Second payload slot whose type depends on kind: for example the Drawable for kind 0, the
     * Context for kind 3 or the SerialQueueExecutor for kind 21.
     */
    public final Object argument;

    /**
     * General form: the caller supplies the kind together with both payloads in target, argument
     * order, and run() casts them later.
     */
    public TaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same effect as the first constructor but with argument first; the boolean only separates the
     * two signatures and is not stored.
     */
    public TaskRunnable(Object argument, Object target, int kind, boolean z) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds a kind 28 task: the referrer service goes into target and the connection into
     * argument, while the ServiceConnection is not kept.
     */
    public TaskRunnable(ReferrerConnection connection, zzbr referrerService, ServiceConnection serviceConnection) {
        this.kind = 28;
        this.target = referrerService;
        this.argument = connection;
    }

    /**
     * Builds a kind 20 task for the app named appName. The name is passed to J.e before it is
     * stored in target, so anything J.e throws prevents construction.
     */
    public TaskRunnable(authtoken.TokenRefresher refresher, String appName) {
        this.kind = 20;
        this.argument = refresher;
        J.e(appName);
        this.target = appName;
    }

    /**
     * Builds a kind 21 worker for the executor. target stays null until drainQueue takes a task
     * from the queue.
     */
    public TaskRunnable(concurrent.SerialQueueExecutor executor) {
        this.kind = 21;
        this.argument = executor;
    }

    /**
     * Builds a kind 1 task with the view as target and the behaviour as argument; the boolean is
     * not stored.
     */
    public TaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 1;
        this.target = view;
        this.argument = swipeDismissBehavior;
    }
    /**
     * Every case casts the two slots itself, so a kind paired with the wrong objects is only
     * detected here, when the task actually runs.
     */
    @Override
    public final void run(){
        switch (kind){
            case 0:
                // Reaches the activity through the controller's host and replaces its window
                // background with the drawable carried in argument.
                WindowHost host = (WindowHost) ((DialogController) this.target).host;
                host.activity.getWindow().setBackgroundDrawable((Drawable) this.argument);
                return;


            case 1:
                //拖动仍在滑动时，在下一帧再次执行自身
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.argument;
                ViewDragHelper viewDragHelper = swipeDismissBehavior.a;
                if (viewDragHelper != null && viewDragHelper.g()) {
                    ((View) this.target).postOnAnimation(this);
                    return;
                }
                // Once the helper is null or g() returns false, the task stops re-posting itself
                // and the chain of frames ends.
                return;


            // Passes the stored result to the resume handler on whichever thread runs this task.
            case 2:
                ((coroutines.ResumeHandler) this.target).handle((scheduling.TaskResult) this.argument);
                return;


            // Loads the ad preference snapshot from the private "admob" file into the manager.
            // Every key is read with the manager's current field as its default, so a missing key
            // leaves that field unchanged.
            case 3:
                Context context = (Context) this.argument;
                AdPrefsManager manager = (AdPrefsManager) this.target;
                // getClass() here throws a NullPointerException early if the manager is null,
                // before any preference file is opened.
                manager.getClass();
                // The preferences and their editor are obtained before manager.lock is taken, and
                // are then published together inside it.
                SharedPreferences preferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                try {
                    // Every field is assigned under manager.lock, so code holding the same lock
                    // sees either the old values or the complete new snapshot.
                    synchronized (manager.lock) {
                        manager.preferences = preferences;
                        manager.editor = edit;
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        // Reads go through manager.preferences, which was just assigned above. For
                        // example, if "use_https" is absent and useHttps is already true, useHttps
                        // stays true.
                        manager.useHttps = manager.preferences.getBoolean("use_https", manager.useHttps);
                        manager.contentUrlOptedOut = manager.preferences.getBoolean("content_url_opted_out", manager.contentUrlOptedOut);
                        manager.contentUrlHashes = manager.preferences.getString("content_url_hashes", manager.contentUrlHashes);
                        manager.gadIdless = manager.preferences.getBoolean("gad_idless", manager.gadIdless);
                        manager.contentVerticalOptedOut = manager.preferences.getBoolean("content_vertical_opted_out", manager.contentVerticalOptedOut);
                        manager.contentVerticalHashes = manager.preferences.getString("content_vertical_hashes", manager.contentVerticalHashes);
                        manager.versionCode = manager.preferences.getInt("version_code", manager.versionCode);
                        // When both flags are on, stored app settings are ignored and replaced by
                        // new zzbzg("", 0L). Otherwise the stored JSON and its last-update time
                        // are loaded, each defaulting to the current value.
                        if (((Boolean) zzbed.zzg.zze()).booleanValue() && adrequest.AdConfig.INSTANCE.flags.zze()) {
                            manager.appSettings = new zzbzg("", 0L);
                        } else {
                            manager.appSettings = new zzbzg(manager.preferences.getString("app_settings_json", manager.appSettings.zzc()), manager.preferences.getLong("app_settings_last_update_ms", manager.appSettings.zza()));
                        }
                        manager.appLastBackgroundTimeMs = manager.preferences.getLong("app_last_background_time_ms", manager.appLastBackgroundTimeMs);
                        manager.requestInSessionCount = manager.preferences.getInt("request_in_session_count", manager.requestInSessionCount);
                        manager.firstAdRequestTimeMs = manager.preferences.getLong("first_ad_req_time_ms", manager.firstAdRequestTimeMs);
                        // A set returned by getStringSet must not be modified in place; to change
                        // it, a new set has to be stored.
                        manager.neverPoolSlots = manager.preferences.getStringSet("never_pool_slots", manager.neverPoolSlots);
                        manager.displayCutout = manager.preferences.getString("display_cutout", manager.displayCutout);
                        manager.appMeasurementNpa = manager.preferences.getInt("app_measurement_npa", manager.appMeasurementNpa);
                        manager.sdAppMeasureNpa = manager.preferences.getInt("sd_app_measure_npa", manager.sdAppMeasureNpa);
                        manager.sdAppMeasureNpaTimestamp = manager.preferences.getLong("sd_app_measure_npa_ts", manager.sdAppMeasureNpaTimestamp);
                        manager.inspectorInfo = manager.preferences.getString("inspector_info", manager.inspectorInfo);
                        manager.linkedDevice = manager.preferences.getBoolean("linked_device", manager.linkedDevice);
                        manager.linkedAdUnit = manager.preferences.getString("linked_ad_unit", manager.linkedAdUnit);
                        manager.inspectorUiStorage = manager.preferences.getString("inspector_ui_storage", manager.inspectorUiStorage);
                        // Despite its different prefix, this key is read from the same "admob"
                        // file as the others.
                        manager.tcString = manager.preferences.getString("IABTCF_TCString", manager.tcString);
                        manager.hasConsentForCookies = manager.preferences.getInt("gad_has_consent_for_cookies", manager.hasConsentForCookies);
                        // Parsed on its own, so malformed JSON loses only this setting. On failure
                        // the field keeps its previous value and loading continues to the
                        // notification.
                        try {
                            manager.nativeAdvancedSettings = new JSONObject(manager.preferences.getString("native_advanced_settings", "{}"));
                        } catch (JSONException e) {
                            adlog.AdLogger.logWarning("Could not convert native advanced settings to json object", e);
                        }
                        // Called last and still under the lock, after every field is in place.
                        manager.notifyPreferencesLoaded();
                    }
                    return;
                } catch (Throwable th) {
                    adruntime.AdServices.INSTANCE.errorReporter.zzw(th, "AdSharedPreferenceManagerImpl.initializeOnBackgroundThread");
                    AdErrorLog.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", th);
                    return;
                }


            // Stores the argument as the callbacks' token.
            case 4:
                ((recreation.RecreationCallbacks) this.target).token = this.argument;
                return;


            // Detaches the recreation callbacks from the application, so they receive no further
            // lifecycle events.
            case 5:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((recreation.RecreationCallbacks) this.argument);
                return;


            case 6:
                //通过反射调用 performStopActivity
                Object activityThread = this.target;
                Object token = this.argument;
                try {
                    // Prefers the three-argument variant that also takes a reason string, and
                    // falls back to the two-argument one when that method reference is null.
                    Method method = recreation.ActivityRestarter.performStopWithReason;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        recreation.ActivityRestarter.performStop.invoke(activityThread, token, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e2) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown; subclasses and other messages are
                    // dropped silently. Exceptions thrown by the invoked method itself arrive
                    // wrapped in InvocationTargetException, so they go to the Throwable handler
                    // and are logged.
                    if (e2.getClass() == RuntimeException.class && e2.getMessage() != null && e2.getMessage().startsWith("Unable to stop")) {
                        throw e2;
                    }
                    return;
                } catch (Throwable th2) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th2);
                    return;
                }


            case 7:
                // Runs tasks back to back on the current thread, taking the next one from the
                // bounded dispatcher after each; target always holds the task in hand.
                int processed = 0;
                while (true) {
                    // A failing task is handed to the exception handler with an empty context, and
                    // the loop then goes on to the next task.
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable th) {
                        ExceptionHandling.handleException(coroutinecontext.EmptyContext.INSTANCE, th );
                    }
                    dispatchqueue.BoundedDispatcher boundedDispatcher = (dispatchqueue.BoundedDispatcher) this.argument;
                    Runnable next = boundedDispatcher.nextTask();
                    // A null next task ends this runner.
                    if (next == null) {
                        return;
                    }
                    // target is overwritten before any yield, so a re-dispatched instance resumes
                    // with the task it already took from the queue rather than losing it.
                    this.target = next;
                    processed++;
                    //连续执行16个任务后，如需要则交还给调度器
                    if (processed >= 16) {
                        TaskDispatcher dispatcher = boundedDispatcher.dispatcher;
                        // processed is never reset. If re-dispatch is not needed at 16, the check
                        // then repeats after every further task; for example, at task 17 it asks
                        // again.
                        if (dispatcher.isDispatchNeeded()) {
                            // Yields by passing this same instance back to the dispatcher, and
                            // returns so the current thread is released.
                            dispatcher.dispatch(boundedDispatcher, this);
                            return;
                        }
                    }
                }
            case 8:
                // Completes the request's future with the first array element when that element is
                // present. A null element leaves the future untouched, and only index 0 is read.
                adcache.NativeAdRequest nativeAdRequest = (adcache.NativeAdRequest) this.target;
                nativeAdRequest.getClass();
                zzdnl nativeAd = ((zzdnl[]) this.argument)[0];
                if (nativeAd != null) {
                    nativeAdRequest.resultFuture.zzb(zzgch.zzh(nativeAd));
                }
                return;


            case 9:
                // Writes a signal request and its response as one JSON string into the preference
                // store under cacheKey. An empty key or a disabled cache skips the whole write.
                CacheWriteRequest writeRequest = (CacheWriteRequest) this.target;
                adcache.SignalRequest signalRequest = (adcache.SignalRequest) this.argument;
                adcache.DiskCacheManager cacheManager = writeRequest.cacheManager;
                String cacheKey = writeRequest.cacheKey;
                cacheManager.getClass();
                if (!TextUtils.isEmpty(cacheKey) && !cacheManager.isDisabled()) {
                    // Layout written: {"sr":{"params":..., "signal_dictionary":...}, "rs":<base64
                    // text>, "ts_ms":<now>}.
                    JSONObject jSONObject = new JSONObject();
                    String content;
                    try {
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("params", signalRequest.params);
                        jSONObject2.put("signal_dictionary", adrequest.AdClientState.INSTANCE.utils.toJson(signalRequest.signals));
                        jSONObject.put("sr", jSONObject2);
                        String response = signalRequest.response;
                        // With no response, content becomes "" and nothing is written, even though
                        // "sr" was already built.
                        if (TextUtils.isEmpty(response)) {
                            content = "";
                        } else {
                            // The stored text has no line breaks and no '+' or '/'.
                            jSONObject.put("rs", Base64.encodeToString(adcache.DiskCacheManager.encodeResponse(response).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE));
                            // The clock is only checked for null; the timestamp itself comes from
                            // System.currentTimeMillis().
                            adruntime.AdServices.INSTANCE.clock.getClass();
                            jSONObject.put("ts_ms", System.currentTimeMillis());
                            content = jSONObject.toString();
                        }
                    } catch (JSONException e) {
                        adruntime.AdServices.INSTANCE.errorReporter.zzw(e, "DiskCachingManager.createStringToWrite");
                        content = jSONObject.toString();
                    }
                    if (!TextUtils.isEmpty(content)) {
                        PreferenceStore store = cacheManager.store;
                        // Called before taking store.lock and before using store.editor inside it.
                        store.ensureLoaded();
                        synchronized (store.lock) {
                            // commit() saves synchronously and blocks this thread until the
                            // preference file is written, unlike apply().
                            store.editor.putString(cacheKey, content).commit();
                        }
                    }
                }
                return;


            case 10:
                // Adds click signals to the URL, then reports the click with the resulting string.
                adcache.TaggingJsBridge jsBridge = (adcache.TaggingJsBridge) this.target;
                String url = (String) this.argument;
                jsBridge.getClass();
                Uri uri = Uri.parse(url);
                try {
                    // The appender rewrites the URI only when the flag is on and an appender
                    // exists; in every other case clickSignals does.
                    zzbcc flag = zzbcl.zzlR;
                    boolean booleanValue = ((Boolean) adrequest.AdConfig.INSTANCE.flags.zza(flag)).booleanValue();
                    WebView webView = jsBridge.webView;
                    Context jsContext = jsBridge.context;
                    if (booleanValue) {
                        zzfcn appender = jsBridge.signalAppender;
                        if (appender != null) {
                            uri = appender.zza(uri, jsContext, webView, null);
                        } else {
                            uri = jsBridge.clickSignals.zza(uri, jsContext, webView, null);
                        }
                    } else {
                        uri = jsBridge.clickSignals.zza(uri, jsContext, webView, null);
                    }
                } catch (zzavb e2) {
                    adlog.AdLogger.logFailure("Failed to append the click signal to URL: ", e2);
                    adruntime.AdServices.INSTANCE.errorReporter.zzw(e2, "TaggingLibraryJsInterface.recordClick");
                }
                // Reached on both paths, with whichever URI is current.
                jsBridge.clickListener.zzd(uri.toString(), null, null);
                return;


            case 11:
                // Delivers the typeface only if the holder still has a callback; a null callback
                // drops the result.
                compat.FontCallback callback = (compat.FontCallback) ((fontrequest.CallbackHolder) this.target).callback;
                if (callback != null) {
                    callback.onTypefaceReady((Typeface) this.argument);
                    return;
                }
                return;


            // Hands the argument to the consumer on whichever thread runs this task.
            case 12:
                ((callbacks.ValueConsumer) this.target).accept(this.argument);
                return;


            case 13:
                // Logs the work id, then passes that single work item to the scheduler as a
                // one-element array.
                workruntime.WorkLogger logger = workruntime.WorkLogger.get();
                String tag = background.SchedulerDelegate.TAG;
                model.ScheduledWork work = (model.ScheduledWork) this.target;
                String workId = work.id;
                logger.debug(tag, helpers.CommonOps.concat("Scheduling work ", workId));
                ((background.SchedulerDelegate) this.argument).scheduler.schedule(new model.ScheduledWork[]{work});
                return;


            case 14:
                // Pushes the tracker's current state to each controller in list order. Each
                // controller stores the state as currentValue and then notifies its callback with
                // it; the state is read again for every controller.
                for (constraints.ConstraintController controller : (List<constraints.ConstraintController>) this.target) {
                    Object state = controller.currentValue = ((trackers.StateTracker) this.argument).currentState;
                    controller.updateCallback(controller.callback, state);
                }
                return;


            case 15:
                // Runs the task and, in finally, asks the runner for the next task even if this
                // one throws. The exception still propagates after scheduleNext returns.
                executors.SerialTaskRunner serialRunner = (executors.SerialTaskRunner) this.target;
                try {
                    ((Runnable) this.argument).run();
                    return;
                } finally {
                    serialRunner.scheduleNext();
                }


            case 16:
                // Handles a bind result under the connection's monitor. A null binder closes the
                // connection with code 0; otherwise a messenger is built, state becomes 2 and a
                // ConnectionTask is queued on the client's executor.
                messaging.IpcConnection ipcConnection = (messaging.IpcConnection) this.target;
                synchronized (ipcConnection) {
                    IBinder iBinder = (IBinder) this.argument;
                    if (iBinder == null) {
                        ipcConnection.close(0, "Null service connection");
                    } else {
                        try {
                            // If building the messenger throws RemoteException, the connection is
                            // closed with code 0 and the exception's message, and state is not set
                            // to 2.
                            ipcConnection.messenger = new support.DatabaseHelper(iBinder);
                            ipcConnection.state = 2;
                            ((ScheduledExecutorService) ipcConnection.client.executor).execute(new messaging.ConnectionTask(ipcConnection,0));
                        } catch (RemoteException e3) {
                            ipcConnection.close(0, e3.getMessage());
                        }
                    }
                }
                return;


            case 17:
                // Times out one request. It acts only if the id is still in pendingRequests, so a
                // response that arrived first turns this into a no-op.
                messaging.IpcConnection timedOutConnection = (messaging.IpcConnection) this.target;
                messaging.PendingRequest request = (messaging.PendingRequest) this.argument;
                int requestId = request.requestId;
                synchronized (timedOutConnection) {
                    messaging.PendingRequest pending = (messaging.PendingRequest) timedOutConnection.pendingRequests.get(requestId);
                    if (pending != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        timedOutConnection.pendingRequests.remove(requestId);
                        pending.fail(new RequestException("Timed out waiting for response", null));
                        // Runs after the request was removed and failed, still under the
                        // connection's monitor.
                        timedOutConnection.unbindIfIdle();
                    }
                }
                return;


            case 18:
                dispatchWorkerUpdate();
                return;


            case 19:
                // Fans the token state out to each entry of auth.c, running a kind 9 DispatchTask
                // on that entry's own executor. Iterating a CopyOnWriteArrayList uses a snapshot,
                // so entries added meanwhile are not reached this round.
                FirebaseAuth auth = (FirebaseAuth) this.target;
                for (listeners.ListenerEntry entry : (CopyOnWriteArrayList<listeners.ListenerEntry>) auth.c) {
                    compat.DispatchTask dispatchTask = new compat.DispatchTask(entry.listener, (authstate.TokenState) this.argument, 9);
                    entry.executor.execute(dispatchTask);
                }
                Iterator iterator = auth.b.iterator();
                if (iterator.hasNext()) {
                    helpers.CommonOps.consume(iterator.next());
                    throw null;
                }
                return;


            case 20:
                refreshAuthToken();
                return;


            case 21:
                drainSafely();
                return;


            case 22:
                loadAdAsync();
                return;


            case 23:
                loadAdView();
                return;

            case 24:
                // Throws on whichever thread runs the task, with target as the message and
                // argument as the cause.
                throw new RuntimeException((String) this.target, (Throwable) this.argument);

            case 25:
                handleUserInput();
                return;

            case 26:
                reportSocketError();
                return;

            case 27:
                flushPendingState();
                return;

            case 28:
                handleReferrerFailure();
                return;
            default: {
                // Any kind without its own case ends up here, so a kind outside 0 to 28 starts
                // measurement setup instead of failing.
                MeasurementService service = (MeasurementService) this.argument;
                WorkerScheduler scheduler = service.scheduler;
                // The whole start-up sequence must run on the scheduler's worker thread.
                MeasurementService.requireInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                MeasurementConfig config = service.config;
                ((MeasurementService) config.service).getClass();
                // Each component is created and initialized first and only then assigned to the
                // service. If an initialize call throws, that service field stays unset.
                ConnectivityMonitor monitor = new ConnectivityMonitor(service);
                monitor.initialize();
                service.connectivityMonitor = monitor;
                InitParams initParams = (InitParams) this.target;
                AppIdentity identity = new AppIdentity(service, initParams.version);
                identity.initialize();
                service.identity = identity;
                EventStore eventStore = new EventStore(service);
                eventStore.initialize();
                service.eventStore = eventStore;
                RemoteServiceClient remoteClient = new RemoteServiceClient(service);
                remoteClient.initialize();
                service.serviceClient = remoteClient;
                MeasurementUtils utils = service.utils;
                // utils, persistedConfig and identity all go through the same guarded finish step:
                // a second call throws IllegalStateException, otherwise onComponentInitialized is
                // reported once and the component is marked initialized.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.finishInitialization();
                MeasurementService utilsHost = (MeasurementService) utils.service;
                utilsHost.onComponentInitialized();
                utils.initialized = true;
                PersistedConfig persistedConfig = service.persistedConfig;
                if (persistedConfig.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                persistedConfig.finishInitialization();
                ((MeasurementService) persistedConfig.service).onComponentInitialized();
                persistedConfig.initialized = true;
                AppIdentity registeredIdentity = service.identity;
                if (registeredIdentity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                registeredIdentity.finishInitialization();
                ((MeasurementService) registeredIdentity.service).onComponentInitialized();
                registeredIdentity.initialized = true;
                MeasurementLog log = service.log;
                MeasurementService.requireInitialized(log);
                config.loadVersion();
                LogChannel infoChannel = log.infoChannel;
                infoChannel.logWith(73000L, "App measurement initialized, version");
                MeasurementService.requireInitialized(log);
                infoChannel.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = identity.packageName();
                // The debug-app hints are logged only when origin is empty. If packageName is
                // empty, the enable hint is shown, and String.valueOf turns a null name into the
                // text "null".
                if (TextUtils.isEmpty(service.origin)) {
                    if (TextUtils.isEmpty(packageName) || !utilsHost.config.systemProperty("debug.firebase.analytics.app").equals(packageName)) {
                        MeasurementService.requireInitialized(log);
                        infoChannel.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                .concat(String.valueOf(packageName)));
                    } else {
                        MeasurementService.requireInitialized(log);
                        infoChannel.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    }
                }
                MeasurementService.requireInitialized(log);
                log.debugChannel.log("Debug-level message logging enabled");
                // A mismatch between expected and reported component counts is only logged with
                // both numbers; for example, expected 5 and reported 4 still lets start-up
                // continue and sets initialized.
                int expectedCount = service.expectedComponentCount;
                AtomicInteger atomicInteger = service.initializedComponentCount;
                if (expectedCount != atomicInteger.get()) {
                    MeasurementService.requireInitialized(log);
                    log.errorChannel.logWithBoth(expectedCount, "Not all components initialized", atomicInteger.get());
                }
                service.initialized = true;
                zzcl initParcel = initParams.parcel;
                WorkerScheduler workerScheduler = service.scheduler;
                MeasurementService.requireInitialized(workerScheduler);
                workerScheduler.checkOnWorkerThread();
                MeasurementService.requireNotNull(persistedConfig);
                // consent starts as the stored setting and is replaced only when a new setting is
                // chosen below.
                ConsentSettings consent = persistedConfig.consent();
                persistedConfig.checkOnWorkerThread();
                // A missing consent_source is treated as 100.
                int consentSource = persistedConfig.getPreferences().getInt("consent_source", 100);
                Object configOwner = config.service;
                Boolean allowAdStorage = config.getBoolean("google_analytics_default_allow_ad_storage");
                Boolean allowAnalyticsStorage = config.getBoolean("google_analytics_default_allow_analytics_storage");
                int source = -10;
                long startTime = service.startTimeMs;
                MeasurementEngine engine = service.engine;
                ConsentSettings newConsent;
                // Manifest defaults win when at least one of the two flags is set and source -10
                // may override the stored one; newConsent is then built from them, and source
                // stays -10.
                if (allowAdStorage == null && allowAnalyticsStorage == null || !persistedConfig.canOverride(-10)) {
                    // With a GMP App Id and a stored source of 0, 10, 30 or 40, consent is reset
                    // to DEFAULT at source -10 right away, and no further setting is chosen.
                    if (!TextUtils.isEmpty(service.getIdentity().gmpAppId())
                            && (consentSource == 0 || consentSource == 10 || consentSource == 30 || consentSource == 40)) {
                        MeasurementService.requireStarted(engine);
                        engine.setConsent(ConsentSettings.DEFAULT, -10, startTime);
                        newConsent = null;
                        source = 100;
                    } else if (TextUtils.isEmpty(service.getIdentity().gmpAppId()) && initParcel != null && initParcel.zzg != null && persistedConfig.canOverride(30)) {
                        newConsent = ConsentSettings.fromString(initParcel.zzg);
                        if (!newConsent.equals(ConsentSettings.DEFAULT)) {
                            source = 30;
                        } else {
                            newConsent = null;
                            source = 100;
                        }
                    } else {
                        newConsent = null;
                        source = 100;
                    }
                } else {
                    newConsent = new ConsentSettings(allowAdStorage, allowAnalyticsStorage);
                }

                // Only a chosen newConsent is stored and replaces the local value; applyConsent
                // then runs with whichever value results.
                if (newConsent != null) {
                    MeasurementService.requireStarted(engine);
                    engine.setConsent(newConsent, source, startTime);
                    consent = newConsent;
                }
                MeasurementService.requireStarted(engine);
                engine.applyConsent(consent);
                LongPreference firstOpen = persistedConfig.firstOpenTime;
                // First-open time is written once, when its stored value is 0, using this start's
                // timestamp.
                if (firstOpen.get() == 0L) {
                    MeasurementService.requireInitialized(log);
                    log.verboseChannel.logWith(startTime, "Persisting first open");
                    firstOpen.set(startTime);
                }
                MeasurementService.requireStarted(engine);
                ReferrerClient referrerClient = engine.referrerClient;
                // The stored install referrer is cleared only when the referrer client is both
                // supported and available.
                if (referrerClient.isSupported() && referrerClient.isAvailable()) {
                    PersistedConfig referrerConfig = referrerClient.service.persistedConfig;
                    MeasurementService.requireNotNull(referrerConfig);
                    referrerConfig.installReferrer.set(null);
                }
                // When uploading is impossible, the rest of setup is skipped. Missing permissions
                // and components are logged only if collection is enabled, and initComplete is
                // still set below.
                if (!service.canUpload()) {
                    if (service.isCollectionEnabled()) {
                        MeasurementService.requireNotNull(utils);
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            MeasurementService.requireInitialized(log);
                            log.errorChannel.log("App is missing INTERNET permission");
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementService.requireInitialized(log);
                            log.errorChannel.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appContext = service.context;
                        // Receiver and service registration are checked only for apps that are not
                        // instant apps, outside the remote process.
                        if (!packages.PackageInfoProvider.of(appContext).isInstantApp() && !config.isRemoteProcess()) {
                            if (!MeasurementUtils.isReceiverEnabled(appContext)) {
                                MeasurementService.requireInitialized(log);
                                log.errorChannel.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(appContext)) {
                                MeasurementService.requireInitialized(log);
                                log.errorChannel.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementService.requireInitialized(log);
                        log.errorChannel.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean empty = TextUtils.isEmpty(service.getIdentity().gmpAppId());
                    prefs.StringPreference appInstanceId = persistedConfig.appInstanceId;
                    //没有GMP App Id时，只有存在AdMob App Id才检查变更
                    boolean hasAppId = true;
                    // hasAppId stays true when a GMP App Id exists; otherwise it is true only for
                    // a non-empty AdMob App Id.
                    if (empty) {
                        AppIdentity currentIdentity = service.getIdentity();
                        currentIdentity.checkInitialized();
                        hasAppId = !TextUtils.isEmpty(currentIdentity.admobAppId);
                    }
                    if (hasAppId) {
                        MeasurementService.requireNotNull(utils);
                        String gmpAppId = service.getIdentity().gmpAppId();
                        persistedConfig.checkOnWorkerThread();
                        String storedGmpAppId = persistedConfig.getPreferences().getString("gmp_app_id", null);
                        AppIdentity loadedIdentity = service.getIdentity();
                        loadedIdentity.checkInitialized();
                        String admobAppId = loadedIdentity.admobAppId;
                        persistedConfig.checkOnWorkerThread();
                        String storedAdmobAppId = persistedConfig.getPreferences().getString("admob_app_id", null);
                        utils.getClass();
                        // When either stored ID differs from the current one, all persisted
                        // settings are wiped except measurement_enabled. Analytics data is reset,
                        // the service client is cleared and reconnected, first open restarts at
                        // startTime, and the instance ID is dropped.
                        if (MeasurementUtils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId, storedAdmobAppId)) {
                            MeasurementService.requireInitialized(log);
                            log.infoChannel.log("Rechecking which service to use due to a GMP App Id change");
                            persistedConfig.checkOnWorkerThread();
                            Boolean measurementEnabled;
                            // The flag is read before clear() and put back afterwards only if it
                            // existed, so an absent key stays absent instead of becoming true.
                            if (persistedConfig.getPreferences().contains("measurement_enabled")) {
                                measurementEnabled = persistedConfig.getPreferences().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor clearEditor = persistedConfig.getPreferences().edit();
                            clearEditor.clear();
                            clearEditor.apply();
                            if (measurementEnabled != null) {
                                persistedConfig.checkOnWorkerThread();
                                SharedPreferences.Editor restoreEditor = persistedConfig.getPreferences().edit();
                                restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                                restoreEditor.apply();
                            }
                            service.getDatabase().resetAnalyticsData();
                            service.serviceClient.clearData();
                            service.serviceClient.reconnect();
                            firstOpen.set(startTime);
                            appInstanceId.set(null);
                        }
                        // Both current IDs are saved after the check, so the next start compares
                        // against them. Passing null to putString removes the key.
                        String currentGmpAppId = service.getIdentity().gmpAppId();
                        persistedConfig.checkOnWorkerThread();
                        SharedPreferences.Editor edit2 = persistedConfig.getPreferences().edit();
                        edit2.putString("gmp_app_id", currentGmpAppId);
                        edit2.apply();
                        AppIdentity latestIdentity = service.getIdentity();
                        latestIdentity.checkInitialized();
                        String currentAdmobAppId = latestIdentity.admobAppId;
                        persistedConfig.checkOnWorkerThread();
                        SharedPreferences.Editor edit3 = persistedConfig.getPreferences().edit();
                        edit3.putString("admob_app_id", currentAdmobAppId);
                        edit3.apply();
                    }
                    // Without analytics-storage consent, the stored instance ID is cleared, so the
                    // engine caches null just below.
                    if (!persistedConfig.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        appInstanceId.set(null);
                    }
                    MeasurementService.requireStarted(engine);
                    String storedInstanceId = appInstanceId.get();
                    engine.cachedAppInstanceId.set(storedInstanceId);
                    zznv.zzc();
                    // With the flag on, a missing remote-config class clears any stored rollout
                    // state and logs a warning; if the class loads, nothing changes.
                    if (config.isFeatureEnabled(null, Flags.REMOTE_CONFIG_CHECK)) {
                        MeasurementService.requireNotNull(utils);
                        try {
                            ((MeasurementService) utils.service).context.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            prefs.StringPreference rolloutState = persistedConfig.rolloutState;
                            if (!TextUtils.isEmpty(rolloutState.get())) {
                                MeasurementService.requireInitialized(log);
                                log.warningChannel.log("Remote config removed with active feature rollouts");
                                rolloutState.set(null);
                            }
                        }
                    }
                    // With neither ID present, init is marked complete and the method returns
                    // before collection and service setup.
                    if (TextUtils.isEmpty(service.getIdentity().gmpAppId())) {
                        AppIdentity checkedIdentity = service.getIdentity();
                        checkedIdentity.checkInitialized();
                        if (TextUtils.isEmpty(checkedIdentity.admobAppId)) {
                            persistedConfig.initComplete.set(true);
                            return;
                        }
                    }
                    boolean enabled = service.isCollectionEnabled();
                    SharedPreferences sharedPreferences = persistedConfig.prefs;

                    // Deferred collection is stored as the inverse of enabled only when no value
                    // was ever stored and config does not defer collection; for example,
                    // enabled=true stores false.
                    if ((sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) && (!config.isDeferredCollection())) {
                        persistedConfig.setDeferredCollection(!enabled);
                    }
                    if (enabled) {
                        MeasurementService.requireStarted(engine);
                        engine.enableCollection();
                    }
                    SessionManager sessionManager = service.sessionManager;
                    MeasurementService.requireStarted(sessionManager);
                    sessionManager.tracker.checkOnWorkerThread();
                    // Requests the app instance ID with a fresh empty reference that is not read
                    // afterwards in this method.
                    service.getServiceClient().fetchAppInstanceId(new AtomicReference<>());
                    RemoteServiceClient client = service.getServiceClient();
                    Bundle defaults = persistedConfig.defaultParams.getBundle();
                    client.checkOnWorkerThread();
                    client.checkInitialized();
                    // Builds metadata without the flag set, then queues a kind 25 ServiceTask that
                    // carries it with the default-params bundle.
                    AppMetadata metadata = client.buildAppMetadata(false);
                    client.enqueue(new ServiceTask(client, metadata, defaults, 25, false));
                }
                // Set on every path that finishes without an exception, whether or not uploading
                // was possible.
                persistedConfig.initComplete.set(true);
                return;
            }
        }

    }
    @Override
    public String toString() {
        // Only kind 21 has its own text: the running task while target holds one, otherwise the
        // executor's worker state.
        switch (this.kind) {
            case 21:
                concurrent.SerialQueueExecutor executor = (concurrent.SerialQueueExecutor) this.argument;
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                return "SequentialExecutorWorker{state=" + helpers.CommonOps.describeState(executor.workerRunningState) + "}";
            default:
                return super.toString();
        }
    }
    /**
     * Runs queued tasks one at a time until the queue is empty, first claiming the executor so
     * only one worker drains it. If workerRunningState is already 4 when this worker starts, it
     * returns at once.
     */
    public void drainQueue() {
        boolean interrupted = false;
        boolean claimed = false;
        try {
            while (true) {
                synchronized (((concurrent.SerialQueueExecutor) this.argument).queue) {
                    //首次进入时占用执行器，已在运行则直接退出
                    if (!claimed) {
                        concurrent.SerialQueueExecutor executor = (concurrent.SerialQueueExecutor) this.argument;
                        if (executor.workerRunningState == 4) {
                            return;
                        }
                        // workerRunCount counts successful claims. State 4 marks this worker
                        // active until an empty poll sets it to 1.
                        executor.workerRunCount += 1L;
                        executor.workerRunningState = 4;
                        claimed = true;
                    }
                    // The poll and the reset to state 1 happen under the same queue lock, so no
                    // other holder of that lock sees an empty queue while the state is still 4.
                    if ((target = (Runnable) ((concurrent.SerialQueueExecutor) this.argument).queue.poll()) == null) {
                        ((concurrent.SerialQueueExecutor) this.argument).workerRunningState = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task, so one task's interrupt does not
                // carry into the next, and remembers it so the outer finally can restore it on
                // exit.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.target).run();
                } catch (RuntimeException e) {
                    concurrent.SerialQueueExecutor.LOG.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.target), e);
                } finally {
                    // Cleared after every task so toString stops reporting a finished task.
                    target = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void dispatchWorkerUpdate() {
        synchronized (((ConstraintTrackingWorker) this.argument).v) {
            if (((ConstraintTrackingWorker) this.argument).w) {
                ((ConstraintTrackingWorker) this.argument).x.set(new workruntime.RetryResult());
            } else {
                ((ConstraintTrackingWorker) this.argument).x.setFuture((futures.ResultFuture) this.target);
            }
        }
    }

    /**
     * Starts a token refresh for the app named in target only when f is set, attaching a
     * RefreshFailureListener built around this task.
     */
    private void refreshAuthToken(){
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(appcore.AppHandle.forName((String) this.target));
        if (firebaseAuth.f != null) {
            Task task = firebaseAuth.a(true);
            authtoken.TokenRefresher.LOG.debug("Token refreshing started");
            task.addOnFailureListener(new authtoken.RefreshFailureListener(this, 0));
        }

    }

    /**
     * On an Error, the executor state is reset to 1 under the queue lock before rethrowing, so a
     * later worker can claim the executor again. RuntimeExceptions are already handled inside
     * drainQueue.
     */
    private void drainSafely() {
        try {
            drainQueue();
        } catch (Error e2) {
            synchronized (((concurrent.SerialQueueExecutor) this.argument).queue) {
                ((concurrent.SerialQueueExecutor) this.argument).workerRunningState = 1;
            }
            throw e2;
        }
    }

    /**
     * Builds a request parcel from the loader's context and the request spec and passes it to the
     * loader service. A RemoteException is logged, and the load is abandoned.
     */
    private void loadAdAsync() {
        AdRequestSpec request = (AdRequestSpec) this.argument;
        ads.AdLoadController loader = (ads.AdLoadController) this.target;
        loader.getClass();
        try {
            loader.loaderService.zzg(RequestParcelFactory.create(loader.context, request));
        } catch (RemoteException e) {
            adlog.AdLogger.logError("Failed to load ad.", e);
        }
    }

    /**
     * An IllegalStateException from loadAd is reported against the view's context under
     * "BaseAdView.loadAd" instead of being thrown.
     */
    private void loadAdView() {
        ads.BannerAdView adView = (ads.BannerAdView) this.target;
        ads.AdRequestHolder holder = (ads.AdRequestHolder) this.argument;
        try {
            adView.delegate.loadAd(holder.request);
        } catch (IllegalStateException e) {
            zzbuh.zza(adView.getContext()).zzh(e, "BaseAdView.loadAd");
        }
    }

    /**
     * Handles one incoming text message unless the session is closed. It restarts the idle timer,
     * then either appends the text to an open frame buffer or first checks whether a short text is
     * a frame count.
     */
    private void handleUserInput() {
        websocket.SocketSession session = (websocket.SocketSession) ((handlers.SocketEventHandler) this.argument).connection;
        if (!session.closed) {
            session.restartIdleTimer();
            frames.FrameBuffer frameBuffer = session.frameBuffer;
            String str = (String) this.target;
            if (frameBuffer != null) {
                session.appendFrame(str);
            } else {
                //短消息可能是后续帧的数量
                if (str.length() <= 6) {
                    try {
                        // For example, "3" makes the session expect 3 frames and is not appended;
                        // "0" or "-2" is consumed with no effect; "hello" fails to parse and
                        // becomes a single frame, as does any text longer than 6 characters.
                        int frameCount = Integer.parseInt(str);
                        if (frameCount > 0) {
                            session.expectFrames(frameCount);
                        }
                        str = null;
                    } catch (NumberFormatException unused) {
                    }
                }
                if (str != null) {
                    session.expectFrames(1);
                    session.appendFrame(str);
                }
            }
        }
    }

    private void reportSocketError() {
        wsexceptions.SocketFailure failure = (wsexceptions.SocketFailure) this.target;
        Throwable cause = failure.getCause();
        Object obj = this.argument;
        // An EOFException cause is logged as a plain end of stream without the exception; any
        // other failure is logged with it. Both paths then close the session.
        if (cause == null || !(cause instanceof EOFException)) {
            ((websocket.SocketSession) ((handlers.SocketEventHandler) obj).connection).logger.debug("WebSocket error.", failure);
        } else {
            ((websocket.SocketSession) ((handlers.SocketEventHandler) obj).connection).logger.debug("WebSocket reached EOF.", (Throwable) null);
        }
        websocket.SocketSession.onClosed((websocket.SocketSession) ((handlers.SocketEventHandler) obj).connection);
    }

    /**
     * Calls zzaw, then, on the main thread, re-posts this task through zzaz() and returns, so zzaw
     * runs again when the re-posted task executes off that thread.
     */
    private void flushPendingState() {
        ((ServiceHost) this.target).zzaw();
        if (ThreadChecks.isMainThread()) {
            ((ServiceHost) this.target).zzaz().post(this);
            return;
        }
        // Runs the scheduled task only if its time was nonzero. The time is cleared first, so a
        // second run of this task does nothing.
        boolean z = ((ScheduledTask) this.argument).scheduledTime != 0L;
        ((ScheduledTask) this.argument).scheduledTime = 0L;
        if (z) {
            ((ScheduledTask) this.argument).execute();
        }

    }
    /**
     * Queries the referrer service with the connection's package name on the worker thread. A null
     * response or an exception is only logged.
     */
    private void handleReferrerFailure(){
        ReferrerConnection connection = (ReferrerConnection) this.argument;
        ReferrerClient referrerClient = connection.client;
        zzbr referrerService = (zzbr) this.target;
        MeasurementService service = referrerClient.service;
        WorkerScheduler scheduler = service.scheduler;
        MeasurementService.requireInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        Bundle bundle = new Bundle();
        bundle.putString("package_name", connection.packageName);
        // Any exception from the query is caught, so its message is logged and the method carries
        // on to the worker-thread check below.
        try {
            if (referrerService.zzd(bundle) == null) {
                MeasurementLog log = service.log;
                MeasurementService.requireInitialized(log);
                log.errorChannel.log("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            MeasurementLog log = service.log;
            MeasurementService.requireInitialized(log);
            String message = e.getMessage();
            log.errorChannel.logWith(message, "Exception occurred while retrieving the Install Referrer");
        }
        WorkerScheduler workerScheduler = service.scheduler;
        MeasurementService.requireInitialized(workerScheduler);
        workerScheduler.checkOnWorkerThread();
        throw new IllegalStateException("Unexpected call on client side");
    }
}

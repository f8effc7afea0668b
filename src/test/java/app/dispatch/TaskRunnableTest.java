/*
 * Robolectric tests for TaskRunnable and the dispatch helpers around it, one test per numbered
 * kind. Each test builds the component directly, then either runs it at once or drains the main
 * looper so posted work completes. The test class also serves as the receiver for the reflective
 * stop methods used by kinds 4 to 6, recording each call in the stopped field. The logs and idle
 * helpers read message text for a log tag and run everything due on the main looper.
 */
package app.dispatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import callbacks.ValueConsumer;
import concurrent.SerialQueueExecutor;
import constraints.ConstraintController;
import coroutines.*;
import dispatchqueue.BoundedDispatcher;
import executors.SerialTaskRunner;
import fontrequest.CallbackHolder;
import futures.ResultFuture;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import messaging.*;
import model.ScheduledWork;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import recreation.*;
import scheduling.TaskResult;
import trackers.StateTracker;
import websocket.SocketSession;
import workruntime.RetryResult;
import wsexceptions.SocketFailure;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Holds "token reason" from the three-argument stop, or the bare token from the two-argument
     * stop.
     */
    Object stopped;

    // kind 6 calls these as performStopActivity
    public void stop(Object token, boolean save, String reason) {
        // The "bad" token throws so that the kind 6 test can check the exception is logged under
        // ActivityRecreator instead of escaping run.
        if (token.equals("bad")) throw new RuntimeException("Unable to stop");
        stopped = token + " " + reason;
    }

    public void stop(Object token, boolean save) { stopped = token; }

    /**
     * Returns only the message text for one tag, in the order it was logged.
     */
    static List<String> logs(String tag) { return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).toList(); }

    static void idle() { shadowOf(getMainLooper()).idle(); }

    @Test
    public void kind0_windowBackground() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ColorDrawable d = new ColorDrawable();
        new DialogController(new WindowHost(a)).setWindowBackground(d);
        // The background must reach the activity window's decor view as the same instance, not a
        // copy.
        assertSame(d, a.getWindow().getDecorView().getBackground());
    }

    @Test
    public void kind2_resumeHandler() {
        ResumeHandler h = new ResumeHandler();
        // Kind 2 passes the TaskResult's value "v" into the handler's value field.
        new TaskRunnable(h, new TaskResult("v", null), 2).run();
        assertEquals("v", h.value);
    }

    @Test
    public void kinds4to6_recreation() throws Exception {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        Application app = c.get().getApplication();
        RecreationCallbacks cb = new RecreationCallbacks(c.get(), this);
        app.registerActivityLifecycleCallbacks(cb);
        // Kind 4 stores the token on the callbacks; the stop itself happens during the next
        // saveInstanceState, once the looper is drained.
        new TaskRunnable(cb, "tok", 4).run();
        // The reflective Method fields are static and shared, so the originals are saved here and
        // put back in the finally block to keep other tests unaffected.
        Method withReason = ActivityRestarter.performStopWithReason, plain = ActivityRestarter.performStop;
        try {
            // Pointing the three-argument stop at this class makes the call observable through the
            // stopped field.
            ActivityRestarter.performStopWithReason = getClass().getMethod("stop", Object.class, boolean.class, String.class);
            c.saveInstanceState(new Bundle());
            idle();
            // The token and the reason passed along combine into "tok AppCompat recreation".
            assertEquals("tok AppCompat recreation", stopped);
            // Kind 5 runs with the application and the callbacks before a second kind 4 sets a new
            // token; after another save, the callbacks hold "again".
            new TaskRunnable(app, cb, 5).run();
            new TaskRunnable(cb, "again", 4).run();
            c.saveInstanceState(new Bundle());
            idle();
            assertEquals("again", cb.token);
            // kind 6: throw inside logged, wrong receiver dropped, 2-arg variant
            new TaskRunnable(this, "bad", 6).run();
            new TaskRunnable(app, "x", 6).run();
            // Two kind 6 runs produce exactly one log message, because only the throwing stop gets
            // logged.
            assertEquals(List.of("Exception while invoking performStopActivity"), logs("ActivityRecreator"));
            // With the three-argument method cleared, kind 6 uses the two-argument form, which
            // stores only the bare token.
            ActivityRestarter.performStopWithReason = null;
            ActivityRestarter.performStop = getClass().getMethod("stop", Object.class, boolean.class);
            new TaskRunnable(this, "tok", 6).run();
            assertEquals("tok", stopped);
        } finally {
            ActivityRestarter.performStopWithReason = withReason;
            ActivityRestarter.performStop = plain;
        }
    }

    @Test
    public void kind7_yieldsAfter16() {
        ArrayDeque<Runnable> loop = new ArrayDeque<>();
        // The dispatcher posts into a plain deque, so each loop iteration is run by hand with
        // poll.
        TaskDispatcher d = new TaskDispatcher(loop::add);
        BoundedDispatcher bd = new BoundedDispatcher(d, 1);
        int[] ran = {0};
        bd.dispatch(() -> { throw new IllegalStateException("handled"); });
        for (int i = 0; i < 19; i++) bd.dispatch(() -> ran[0]++);
        // The first iteration runs 16 tasks, the throwing one plus 15 counters, with no exception
        // escaping; it then yields and leaves the remaining 4 for the next iteration, giving 19.
        loop.poll().run();
        assertEquals(15, ran[0]);
        loop.poll().run();
        assertEquals(19, ran[0]);
        // With dispatchNeeded false the worker does not yield, so all 20 new tasks run in a single
        // iteration: 19 + 20 = 39.
        d.dispatchNeeded = false;
        for (int i = 0; i < 20; i++) bd.dispatch(() -> ran[0]++);
        loop.poll().run();
        assertEquals(39, ran[0]);
    }

    @Test
    public void kind11_fontCallback() {
        Typeface[] got = {null};
        // The typeface is delivered through a post to the main-looper handler, so it arrives only
        // after the idle.
        new CallbackHolder(t -> got[0] = t).onRetrieved(Typeface.DEFAULT_BOLD, new Handler(getMainLooper()));
        idle();
        assertSame(Typeface.DEFAULT_BOLD, got[0]);
    }

    @Test
    public void kind12_consumer() {
        List<Object> got = new ArrayList<>();
        // Kind 12 hands "x" straight to the ValueConsumer.
        new TaskRunnable((ValueConsumer) got::add, "x", 12).run();
        assertEquals(List.of("x"), got);
    }

    @Test
    public void kind13_workScheduled() {
        List<ScheduledWork> got = new ArrayList<>();
        ScheduledWork work = new ScheduledWork("w1");
        // The work is delayed by 1000 ms, so a plain idle delivers nothing and advancing the clock
        // by one second delivers it.
        new background.SchedulerDelegate(w -> got.addAll(List.of(w)), new Handler(getMainLooper())).schedule(work, 1000);
        idle();
        assertTrue(got.isEmpty());
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(List.of(work), got);
    }

    @Test
    public void kind14_controllersUpdated() {
        StateTracker t = new StateTracker();
        List<Boolean> seen = new ArrayList<>();
        ConstraintController c = new ConstraintController();
        c.workIds.add("w");
        c.callback = (ids, met) -> seen.add(met);
        // Adding the same controller twice makes each setState reach it twice, which gives two
        // true entries followed by two false ones.
        t.controllers.add(c);
        t.controllers.add(c);
        t.setState(true);
        t.setState(false);
        assertEquals(List.of(true, true, false, false), seen);
        assertEquals(false, c.currentValue);
    }

    @Test
    public void kind15_serialRunnerSchedulesNext() {
        ArrayDeque<Runnable> pool = new ArrayDeque<>();
        // The pool only queues runnables, so the test steps through the serial runner by hand.
        SerialTaskRunner r = new SerialTaskRunner(pool::add);
        List<String> order = new ArrayList<>();
        r.execute(() -> { order.add("a"); throw new IllegalStateException(); });
        r.execute(() -> order.add("b"));
        // The first task's exception escapes the pool run, yet a runnable for "b" is still left in
        // the pool, so the order stays a then b.
        assertThrows(IllegalStateException.class, () -> pool.poll().run());
        pool.poll().run();
        assertEquals(List.of("a", "b"), order);
    }

    @Test
    public void kinds16and17_messengerIpc() {
        Application app = RuntimeEnvironment.getApplication();
        // answers what=1 only
        Messenger service = new Messenger(new Handler(getMainLooper(), m -> {
            // The reply echoes the request's arg1 and its bundle, which lets the test read "k"
            // back from the reply.
            Message reply = Message.obtain(null, 0, m.arg1, 0);
            reply.setData(m.getData());
            try { if (m.what == 1) m.replyTo.send(reply); } catch (RemoteException e) { }
            return true;
        }));
        ComponentName cn = new ComponentName("svc", "svc.S");
        shadowOf(app).setComponentNameAndServiceForBindService(cn, service.getBinder());
        List<Runnable> timeouts = new ArrayList<>();
        // This executor runs tasks inline and only records scheduled runnables, so a timeout fires
        // only when the test runs it.
        IpcClient client = new IpcClient(app, new ScheduledThreadPoolExecutor(1) {
            public void execute(Runnable r) { r.run(); }
            public ScheduledFuture<?> schedule(Runnable r, long t, TimeUnit u) { timeouts.add(r); return null; }
        }, new Intent().setComponent(cn));
        Bundle data = new Bundle();
        data.putString("k", "v");
        PendingRequest ok = client.send(1, data);
        idle();
        assertEquals("v", ok.reply.getString("k"));
        // A what=2 request gets no reply, so running the recorded timeouts fails it with the
        // timeout message, while ok, already answered, keeps a null error.
        PendingRequest lost = client.send(2, data);
        idle();
        timeouts.forEach(Runnable::run);
        assertNull(ok.error);
        assertEquals("Timed out waiting for response", lost.error.getMessage());
        // null binder
        shadowOf(app).setComponentNameAndServiceForBindService(cn, null);
        // Binding now returns a null binder, so the request fails with an error whose message
        // starts "Null service connection".
        PendingRequest nb = client.send(1, data);
        idle();
        assertTrue(nb.error.getMessage().startsWith("Null service connection"));
    }

    @Test
    public void kind18_workerRetryOrFuture() {
        // With w.w false the outer future carries the inner result "done" as a String; with w.w
        // true it carries a RetryResult instead.
        for (boolean unmet : new boolean[]{false, true}) {
            ConstraintTrackingWorker w = new ConstraintTrackingWorker();
            w.w = unmet;
            ResultFuture inner = new ResultFuture();
            ResultFuture out = w.startWork(inner);
            inner.set("done");
            assertEquals(unmet ? RetryResult.class : String.class, out.value.getClass());
        }
    }

    @Test
    public void kind21_sequentialDrain() {
        // The inline executor runs the drain inside execute, so every effect is visible as soon as
        // execute returns.
        SerialQueueExecutor ex = new SerialQueueExecutor(Runnable::run);
        List<String> log = new ArrayList<>();
        ex.execute(() -> {
            // Records the first 33 characters of the worker's description while a task is running.
            log.add(ex.worker.toString().substring(0, 33));
            // A nested execute is queued rather than run inline, so "a" is logged before "b"; the
            // thrown exception does not stop the drain, and the worker ends IDLE.
            ex.execute(() -> log.add("b"));
            log.add("a");
            throw new IllegalStateException("logged");
        });
        assertEquals(List.of("SequentialExecutorWorker{running=", "a", "b"), log);
        assertEquals("SequentialExecutorWorker{state=IDLE}", ex.worker.toString());
    }

    @Test
    public void kind24_throws() {
        Exception cause = new Exception();
        // Kind 24 throws a RuntimeException carrying the given message and the same cause
        // instance.
        Exception e = assertThrows(RuntimeException.class, () -> new TaskRunnable("m", cause, 24).run());
        assertEquals("m", e.getMessage());
        assertSame(cause, e.getCause());
    }

    @Test
    public void kind25_websocketFrames() {
        SocketSession s = new SocketSession();
        // The frames "3","a","b","c" yield one message "abc", and "0","hello" yield "hello".
        for (String f : new String[]{"3", "a", "b", "c", "0", "hello"}) s.handler.onMessage(f);
        assertEquals(List.of("abc", "hello"), s.messages);
    }

    @Test
    public void kind26_websocketErrorOrEof() {
        SocketSession eof = new SocketSession(), failed = new SocketSession();
        // An EOF cause is logged as "WebSocket reached EOF." with no throwable, while any other
        // failure is logged as "WebSocket error." with the failure attached.
        eof.handler.onError(new SocketFailure(new EOFException()));
        SocketFailure failure = new SocketFailure(new IOException());
        failed.handler.onError(failure);
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("WebSocket");
        assertEquals(List.of("WebSocket reached EOF.", "WebSocket error."), items.stream().map(l -> l.msg).toList());
        assertNull(items.get(0).throwable);
        assertSame(failure, items.get(1).throwable);
        // Both sessions end closed, and a closed session ignores any later message.
        assertTrue(eof.closed && failed.closed);
        eof.handler.onMessage("hello");
        assertTrue(eof.messages.isEmpty());
    }
}

/*
 * Tests CrashHandler's handling of uncaught exceptions. setUp points ReportSdk at a local
 * ReportServer, clears the singletons and rebuilds them, records reporter calls in heard and
 * errors passed to the earlier default handler in passedOn, then installs JavaCrashReporter as the
 * callback. Each test crashes a thread named "worker" and then checks three things: the
 * crash_record file, the JSON saved under files/report/deferred, and what reached the reporters
 * and the earlier handler. Tests also cover an interceptor veto, the 20-second window that drops
 * repeat crashes, and custom data, which is posted straight to the server.
 */
package app.crash.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.apm.core.common.async.task.TaskExecutor;
import app.apm.core.crash.CrashConfig;
import app.apm.core.crash.CrashType;
import app.crash.assembly.CrashContextAssembly;
import app.report.upload.UploadManager;
import app.sdk.core.report.ReportSdk;
import app.sdk.core.report.Reporting;

import android.app.Application;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import report.server.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private final List<CrashType> heard = new ArrayList<>();
    private final List<Throwable> passedOn = new ArrayList<>();
    private Application app;
    private ReportServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ReportServer();
        // The channel "store" and the package name used as the process name come back in the
        // custom-data report body.
        ReportSdk.init(app, new ReportSdk.Config("key", app.getPackageName(), server.getUrl(), "store"));
        // The singletons outlive a test in Robolectric's reused sandbox.
        clear(CrashHandler.class, "instance");
        clear(CrashContextAssembly.class, "instance");
        clear(UploadManager.class, "instance");
        CrashContextAssembly.init(app);
        // This recorder is set before CrashHandler.getInstance() first runs in the test. Every
        // handled crash is expected to end up here, so passedOn shows what was passed on.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> passedOn.add(error));
        // The reporters list lives on the CrashConfig singleton. Clearing it keeps only this
        // test's recorder.
        CrashConfig.getInstance().getReporters().clear();
        CrashConfig.getInstance().getReporters().add((type, throwable, thread) -> heard.add(type));
        // A null interceptor lets every crash through.
        CrashConfig.getInstance().setInterceptor(null);
        CrashHandler.getInstance().setCallback(new JavaCrashReporter(app));
        // Robolectric's uptime starts near 0, inside the window after the "last" crash at -1.
        advance(20);
    }

    @After
    public void tearDown() {
        // The default handler is reset so the next test does not record into this instance's list.
        Thread.setDefaultUncaughtExceptionHandler(null);
        server.stop();
    }

    @Test
    public void uncaughtCrashIsRecordedStoredAsDeferredReportAndPassedOn() throws Exception {
        crash("boom");

        assertEquals(List.of(CrashType.JAVA), heard);
        assertEquals("boom", passedOn.get(0).getMessage());
        // The crash record line carries the crash type and the thread name, which gives
        // ",java,worker".
        assertTrue(Files.readString(new File(app.getFilesDir(), "crash_record").toPath()).contains(",java,worker"));
        JSONObject report = new JSONObject(Files.readString(deferred()[0].toPath()));
        assertEquals("java", report.getString("crash_type"));
        assertEquals("worker", report.getString("thread"));
        assertEquals(app.getPackageName(), report.getString("process_name"));
        assertTrue(report.getString("stack").contains("boom"));
        // "deferred" marks a report that was stored for a later upload rather than posted at once.
        assertEquals("deferred", report.getString("upload_scene"));
    }

    @Test
    public void customDataIsEnrichedAndPostedOffTheCallersThread() throws Exception {
        // Robolectric's package manager shadow supplies "2.1", which the report reads back as
        // app_version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1";

        CrashHandler.reportCustomData("hello");
        // The report moves through TaskExecutor and then Reporting.Worker. A latch is queued on
        // each in that order, and waiting for both drains the two stages before the server's
        // bodies are read.
        CountDownLatch ran = new CountDownLatch(1);
        TaskExecutor.getInstance().execute(ran::countDown);
        ran.await(10, TimeUnit.SECONDS);
        CountDownLatch posted = new CountDownLatch(1);
        Reporting.Worker.execute(posted::countDown);
        posted.await(10, TimeUnit.SECONDS);

        JSONObject body = new JSONObject(server.getBodies().get(0));
        assertEquals("hello", body.getString("data"));
        assertEquals(1, body.getInt("userdefine"));
        assertEquals("custom_java", body.getString("crash_type"));
        assertEquals("2.1", body.getString("app_version"));
        assertEquals("store", body.getString("channel"));
        assertEquals(app.getPackageName(), body.getString("process_name"));
        assertEquals("direct", body.getString("upload_scene"));
        // File.list returns null when the path is not a directory, so a direct post never created
        // files/report at all.
        assertNull(new File(app.getFilesDir(), "report").list());
    }

    @Test
    public void vetoedCrashIsOnlyPassedOn() throws Exception {
        // The interceptor returns false for the message "vetoed", and false vetoes the crash.
        CrashConfig.getInstance().setInterceptor((error, thread) -> !"vetoed".equals(error.getMessage()));

        crash("vetoed");

        assertTrue(heard.isEmpty());
        // Again null, because a vetoed crash never creates the deferred directory.
        assertNull(deferred());
        assertEquals(1, passedOn.size());
    }

    @Test
    public void crashWithinTwentySecondsOfTheLastIsIgnoredEntirely() throws Exception {
        // "second" comes 19 s after "first", which is inside the window. It is dropped entirely,
        // so it neither reaches a reporter nor is passed on.
        crash("first");
        advance(19);
        crash("second");
        assertEquals(1, heard.size());
        assertEquals(1, passedOn.size());

        // At 20 s the window has closed. "third" is handled and passed on as the second entry in
        // passedOn.
        advance(1);
        crash("third");
        assertEquals(2, heard.size());
        assertEquals(2, deferred().length);
        assertEquals("third", passedOn.get(1).getMessage());
    }

    private File[] deferred() {
        return new File(app.getFilesDir(), "report/deferred").listFiles();
    }

    /**
     * Sets a static field to null; the null target in field.set is what a static field needs.
     */
    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Idling the main looper for a span moves Robolectric's clock forward by that span, which is
     * the clock the crash window is measured against.
     */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The exception escapes the thread's run method and goes to the default handler. join returns
     * only after the handling on that thread has finished.
     */
    private static void crash(String message) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        }, "worker");
        thread.start();
        thread.join();
    }
}

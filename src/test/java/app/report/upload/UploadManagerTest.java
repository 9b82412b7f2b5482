/*
 * Tests UploadManager's two stores under files/report. "direct" holds a copy of a report while its
 * post is in flight, and "deferred" holds reports that DelayedUploadTask sends later. Each test
 * clears the singleton, starts a ReportServer and points ReportSdk at it. Posts run on
 * Reporting.Worker, so tests wait on a latch queued behind them. DelayedUploadTask starts from the
 * main looper: it first sends device info, then after another 5 s of looper time it sends what the
 * stores hold.
 */
package app.report.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import report.server.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {

    private Application app;
    private ReportServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The singleton keeps the first test's context in Robolectric's reused sandbox.
        Field instance = UploadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadPostsDirectlyAndDropsTheStoredCopy() throws Exception {
        // A direct upload posts at once and is tagged with upload_scene "direct".
        UploadManager.getInstance().upload(new JSONObject().put("event", "open"));

        JSONObject body = new JSONObject(server.getBodies().get(0));
        assertEquals("open", body.getString("event"));
        assertEquals("direct", body.getString("upload_scene"));
        // Length 0 rather than a null array shows the directory exists: the copy was written, then
        // deleted after the post succeeded.
        assertEquals(0, stored("direct").length);
    }

    @Test
    public void delayedTaskSendsDeviceInfoThenTheDeferredReports() throws Exception {
        UploadManager.getInstance().saveDeferred(new JSONObject().put("event", "crash"));

        DelayedUploadTask.start(app);
        // Idling runs the task's start work queued on the main looper, and drainWorker then waits
        // for the post it queued.
        shadowOf(Looper.getMainLooper()).idle();
        drainWorker();
        assertEquals(1, server.getBodies().size());
        // The first body is the device info, recognised by its "model" key. The stored crash
        // report has not been sent yet.
        assertTrue(new JSONObject(server.getBodies().get(0)).has("model"));

        // The scheduled pass sends the deferred report and empties that store.
        sendScheduled();
        JSONObject report = new JSONObject(server.getBodies().get(1));
        assertEquals("crash", report.getString("event"));
        assertEquals("deferred", report.getString("upload_scene"));
        assertEquals(0, stored("deferred").length);
    }

    @Test
    public void failedPostsKeepTheirCopyForTheScheduledUpload() throws Exception {
        // With the server stopped, every post fails.
        server.stop();
        UploadManager.getInstance().upload(new JSONObject().put("event", "open"));
        DelayedUploadTask.start(app);
        shadowOf(Looper.getMainLooper()).idle();
        drainWorker();
        // After the failed posts, each store holds one file.
        assertEquals(1, stored("direct").length);
        assertEquals(1, stored("deferred").length);

        startServer();
        sendScheduled();
        // Once the server is back, the scheduled pass sends what both stores held and leaves both
        // empty: two bodies and zero files.
        assertEquals(2, server.getBodies().size());
        assertEquals(0, stored("direct").length + stored("deferred").length);
    }

    private void startServer() throws Exception {
        // A new server has a new URL, so ReportSdk is re-initialised each time to point at it.
        server = new ReportServer();
        ReportSdk.init(app, new ReportSdk.Config("key", app.getPackageName(), server.getUrl(), "store"));
    }

    private void sendScheduled() throws InterruptedException {
        // Five seconds of looper time reaches the scheduled step, and drainWorker waits for its
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        drainWorker();
    }

    private File[] stored(String name) {
        // listFiles returns null if that store's directory was never created.
        return new File(app.getFilesDir(), "report/" + name).listFiles();
    }

    private static void drainWorker() throws InterruptedException {
        // Returns once this latch task has run, or after 10 s. The tests rely on it running after
        // the posts queued before it.
        CountDownLatch done = new CountDownLatch(1);
        Reporting.Worker.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }
}

/*
 * Sends requests through RequestParams.send to a MockWebServer on the loopback address and records
 * every ResponseCallback call together with whether it ran on the main looper. requestParams()
 * takes the RequestParams of a real MainActivity after cancelling its splash timer, so the splash
 * sends nothing of its own during a test. awaitCall() polls while idling the main looper, because
 * results come back from a network thread and reach the callback only once the posted work runs.
 */
package com.garsarix;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    /** Records each call of the callback as {kind, tag, text, headers, on main thread}. */
    private final List<Object[]> calls = new ArrayList<>();

    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onError(String tag, String message) {
            // Comparing myLooper with the main looper records whether the client posted the error
            // to the main thread rather than calling back on its network thread.
            calls.add(new Object[]{"error", tag, message, null, Looper.myLooper() == Looper.getMainLooper()});
        }

        @Override
        public void onSuccess(String tag, String body, HashMap<String, Object> headers) {
            calls.add(new Object[]{"success", tag, body, headers, Looper.myLooper() == Looper.getMainLooper()});
        }
    };

    @Before
    public void setUp() throws Exception {
        StandIns.reset();
    }

    /** The RequestParams of a real activity, as the splash builds it. */
    private static RequestParams requestParams() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cancelling splashTask keeps the splash's own timed request from also reaching a callback
        // or starting another screen while the test uses these params.
        activity.splashTask.cancel();
        return activity.requestParams;
    }

    private Object[] awaitCall() throws InterruptedException {
        // Waits at most 20 seconds; if nothing arrives, the assertion below fails with a size of 0
        // instead of the test hanging.
        long end = System.currentTimeMillis() + 20000;
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Requiring exactly one entry also catches a double delivery: onError and onSuccess both
        // posted before the loop ended would leave two.
        assertEquals(1, calls.size());
        return calls.remove(0);
    }

    @Test
    public void requestReachesTheCallbackOnTheMainThreadWithBodyAndHeaders() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The body is padded with spaces and a newline, and call[2] must be the trimmed JSON,
            // so the client trims the body before the callback.
            server.enqueue(new MockResponse().setBody("  {\"version\":\"2\"}\n").addHeader("X-Version", "2"));
            // Port 0 lets the server pick any free port; server.url then carries that port.
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);

            // the app's method is the hidden string, which is ApiClient.METHOD_GET
            requestParams().send(ApiClient.METHOD_GET, server.url("/check").toString(), "check", callback);
            Object[] call = awaitCall();

            assertEquals("success", call[0]);
            assertEquals("check", call[1]);
            assertEquals("{\"version\":\"2\"}", call[2]);
            assertEquals("2", ((HashMap<?, ?>) call[3]).get("X-Version"));
            assertEquals(true, call[4]);
            // takeRequest returns what the server actually received, so this checks the method and
            // the path sent, not only the reply.
            RecordedRequest request = server.takeRequest();
            assertEquals("GET", request.getMethod());
            assertEquals("/check", request.getPath());
        }
    }

    @Test
    public void unreachableServerAndUnparsableUrlEndInOnError() throws Exception {
        String url;
        // The server is started and then closed by try-with-resources, so url points at a loopback
        // port that nothing listens on any more.
        try (MockWebServer server = new MockWebServer()) {
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            url = server.url("/check").toString();
        }
        RequestParams params = requestParams();

        params.send(ApiClient.METHOD_GET, url, "check", callback);
        Object[] call = awaitCall();
        assertEquals("error", call[0]);
        assertEquals("check", call[1]);
        assertNotNull(call[2]);
        // The message is also the assertion message, so a failure prints what the client reported;
        // it must name the host 127.0.0.1.
        assertTrue((String) call[2], ((String) call[2]).contains("127.0.0.1"));
        assertEquals(true, call[4]);

        // the splash's own request: the hidden URL "" does not parse, and ApiClient's catch calls onError
        params.send("", "", "", callback);
        // No waiting or idling here, so the onError for an unparsable URL is delivered during send
        // itself; calls holds one entry because awaitCall removed the earlier one.
        assertEquals(1, calls.size());
        assertEquals("error", calls.get(0)[0]);
        assertEquals("", calls.get(0)[1]);
    }
}

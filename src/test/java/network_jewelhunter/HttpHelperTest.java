/*
 * Exercises HttpHelper's blocking get and post and its async variants against the /echo endpoint
 * of GameServerRule's server. Failed blocking calls must return null and leave reportError entries
 * in MobclickAgent's kept-call list, which errorsAbout counts per url; async calls go through
 * Outcome, which latches the first callback and hands its result to the test thread.
 */
package network_jewelhunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;
import gameserver.GameServerRule;
import http_jewelhunter.HttpCallback;
import okhttp3.Call;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    @Rule
    public final GameServerRule rule = new GameServerRule();
    private GameServer server;

    @Before
    public void startServer() {
        server = rule.server;
    }

    /**
     * Each kept call is a list with the method name first; counts the reportError calls whose
     * second element mentions url.
     */
    private static int errorsAbout(String url) {
        int count = 0;
        for (List<Object> call : MobclickAgent.getKept()) {
            if (call.get(0).equals("reportError") && call.get(1).toString().contains(url)) count++;
        }
        return count;
    }

    @Test
    public void getAndPostReturnTheServersAnswer() {
        // The echo endpoint answers a GET with its query string and a POST with its body, so the
        // expected text is what was sent.
        assertEquals("level=3", HttpHelper.get(server.url("/echo?level=3")));
        assertEquals("{\"score\":10}", HttpHelper.post(server.url("/echo"), "{\"score\":10}"));
    }

    @Test
    public void failuresGiveNullAndAreReported() throws Exception {
        String unknown = server.url("/unknown");
        assertNull("not 2xx", HttpHelper.post(unknown, "x"));
        assertTrue(errorsAbout(unknown) > 0);

        String gone = server.url("/echo");
        server.stop();
        assertNull(HttpHelper.get(gone));
        assertNull(HttpHelper.post(gone, "x"));
        // Exactly two: one report per failed call on the stopped server; the /unknown report does
        // not count, as its url does not contain this one.
        assertEquals(2, errorsAbout(gone));
    }

    /** Keeps what an async call ended with: "code:body", or the failure. */
    static class Outcome implements HttpCallback {
        final CountDownLatch done = new CountDownLatch(1);
        Object result;

        @Override
        public void onFailure(Call call, IOException e) {
            result = e;
            done.countDown();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Reads the whole body, so a result looks like 200:a=1.
            result = response.code() + ":" + response.body().string();
            done.countDown();
        }

        Object await() throws InterruptedException {
            // Fails the test if no callback arrives within ten seconds, instead of blocking
            // forever.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return result;
        }
    }

    @Test
    public void asyncCallsReachTheCallback() throws Exception {
        Outcome posted = new Outcome();
        HttpHelper.postAsync(server.url("/echo"), posted);
        // postAsync is given no body, so the echo answers 200 with nothing after the colon.
        assertEquals("200:", posted.await());

        Outcome got = new Outcome();
        HttpHelper.getAsync(server.url("/echo?a=1"), got);
        assertEquals("200:a=1", got.await());

        String gone = server.url("/echo");
        server.stop();
        Outcome failed = new Outcome();
        HttpHelper.getAsync(gone, failed);
        assertTrue(failed.await() instanceof IOException);
    }
}

/*
 * Tests Api and JsonCallback against a BackendServer that each test starts before it runs and
 * stops after it; the token is cleared before each test. register() requests an SMS code, reads it
 * back from the server and logs in with it. The envelope test then checks a normal answer, an
 * expired token (420) and an unknown token (421). The second test points the URLs at a local
 * capturing server to inspect the path, headers, body and query of four different calls. await()
 * runs the main looper while it polls, because the callbacks are delivered there.
 */
package com.example.gameframetool.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.example.gameframetool.entity.MemberInfoEntity;
import com.example.gameframetool.tool.MD5;
import com.example.gameframetool.tool.MyMap;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The envelope rules of JsonCallback against the backend replacement, and how Api builds its URLs,
 * token header and signed GET (seen by a small capturing server).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    BackendServer server;
    Context context;
    UrlCenter urls = UrlCenter.getInstance();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = BackendServer.start();
        // The test's calls go to this test's own backend.
        urls.baseUrl = server.baseUrl();
        // An empty token makes every test start logged out.
        LocalDb.getInstance().setToken("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 10 s, idling the main looper each round so that queued callbacks run; it
        // throws AssertionError when time runs out.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Answers of user/info as the callbacks of the app handle them: isErr first, then the data. */
    class InfoCallback extends JsonCallback<HttpEntity<MemberInfoEntity>> {
        final List<HttpEntity<MemberInfoEntity>> ok = new ArrayList<>();
        final List<HttpEntity<MemberInfoEntity>> err = new ArrayList<>();

        @Override
        public void myOnSuccess(Response<HttpEntity<MemberInfoEntity>> response) {
            if (isErr(response.body(), context)) err.add(response.body());
            else ok.add(response.body());
        }
    }

    String register(String phone) throws Exception {
        MyMap sms = new MyMap();
        sms.put("mobile", phone);
        // The SMS request is sent with emptyCallback; the code is then read from the server once
        // it has recorded one for this phone.
        Api.getInstance().postRequest(urls.smsAliPath, sms, Api.emptyCallback);
        await(() -> server.lastSmsCode(phone) != null);
        String[] token = {null};
        Api.getInstance().loginByMobile(phone, "secret1", server.lastSmsCode(phone), new JsonCallback<HttpEntity<LoginEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<LoginEntity>> response) {
                // The token is taken only from a reply that is not an error, so an error reply
                // leaves the await waiting until it times out.
                if (!isErr(response.body(), context)) token[0] = response.body().getData().getToken();
            }
        });
        await(() -> token[0] != null);
        // Stores the token so that later calls carry it.
        LocalDb.getInstance().setToken(token[0]);
        return token[0];
    }

    @Test
    public void envelopeSuccess420And421() throws Exception {
        String token = register("13800000001");

        InfoCallback first = new InfoCallback();
        Api.getInstance().getMemberInfo(first);
        await(() -> first.ok.size() == 1);
        assertEquals("200", first.ok.get(0).getCode());
        assertTrue(first.ok.get(0).getData().getId() > 0);
        // A successful answer also has a positive local-data value.
        assertTrue(first.ok.get(0).getLocalData() > 0);

        // 420: the token has expired; the callback refreshes it and sends the same request again
        server.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(8));
        InfoCallback expired = new InfoCallback();
        Api.getInstance().getMemberInfo(expired);
        await(() -> expired.ok.size() == 1);
        assertEquals(420, expired.err.get(0).getStatus());
        assertNotEquals(token, LocalDb.getInstance().getToken());

        // 421: an unknown token logs the user out and drops the cached member info
        LocalDb.getInstance().saveObject(first.ok.get(0), "http_memberInfo");
        LocalDb.getInstance().setToken("not-a-token");
        InfoCallback invalid = new InfoCallback();
        Api.getInstance().getMemberInfo(invalid);
        // The wait needs one entry in each list: the 421 answer in err, and a successful answer
        // after it in ok.
        await(() -> invalid.err.size() == 1 && invalid.ok.size() == 1);
        assertEquals(421, invalid.err.get(0).getStatus());
        assertEquals("", LocalDb.getInstance().getToken());
        assertNull(LocalDb.getInstance().readObject("http_memberInfo"));
    }

    /** A server that records each request's path, headers and body and answers an empty success. */
    static class Capture {
        final List<String> paths = new ArrayList<>();
        final List<Headers> headers = new ArrayList<>();
        final List<String> bodies = new ArrayList<>();
        final List<Map<String, String>> queries = new ArrayList<>();
        final HttpServer http;

        Capture() throws Exception {
            // Port 0 lets the system choose a free port on the loopback address; url() reads it
            // back.
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", ex -> {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // Inside the lambda, this is the Capture, so the handler's appends and size() lock
                // the same monitor and the test thread sees complete entries.
                synchronized (this) {
                    paths.add(ex.getRequestURI().getPath());
                    headers.add(ex.getRequestHeaders());
                    bodies.add(body);
                    // The query is parsed into a TreeMap, so its keys iterate in sorted order; the
                    // signature check depends on that order.
                    Map<String, String> query = new TreeMap<>();
                    String raw = ex.getRequestURI().getRawQuery();
                    if (raw != null) for (String pair : raw.split("&")) {
                        String[] kv = pair.split("=", 2);
                        // A pair with no = is stored with an empty value.
                        query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                    }
                    queries.add(query);
                }
                // Every request gets the same success envelope, whatever its path.
                byte[] answer = "{\"code\":\"200\",\"status\":200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, answer.length);
                ex.getResponseBody().write(answer);
                ex.close();
            });
            http.start();
        }

        String url() {
            return "http://127.0.0.1:" + http.getAddress().getPort();
        }

        synchronized int size() {
            return paths.size();
        }
    }

    @Test
    public void tokenGoesOnlyToLoginPathsAndSignedGetIsSigned() throws Exception {
        Capture capture = new Capture();
        try {
            urls.baseUrl = capture.url();
            // Both the base URL and the first host point at the capture server, so calls built
            // from either one are recorded.
            urls.getHosts().set(0, capture.url());
            LocalDb.getInstance().setToken("tok");
            Api api = Api.getInstance();
            // Each call is awaited before the next is sent, so list index 0 to 3 matches the call
            // order.
            api.getMemberInfo(Api.emptyCallback);
            await(() -> capture.size() == 1);
            api.searchByKeyword("cat", 1, Api.emptyCallback);
            await(() -> capture.size() == 2);
            api.reportAdTransaction(null, "x", 1, "s", Api.emptyCallback);
            await(() -> capture.size() == 3);
            api.postJsonById("12", Api.emptyCallback);
            await(() -> capture.size() == 4);

            assertEquals("/v1/user/info", capture.paths.get(0));
            // The token is sent only to user/info, as Bearer tok in the authToken header; search
            // and the ad report are sent without it.
            assertEquals("Bearer tok", capture.headers.get(0).getFirst("authToken"));
            // Requests carry os_type=1 in their body.
            assertTrue(capture.bodies.get(0).contains("os_type=1"));
            assertEquals("/v1/emoji/search", capture.paths.get(1));
            assertNull(capture.headers.get(1).getFirst("authToken"));
            assertTrue(capture.bodies.get(1).contains("keywords=cat"));
            assertEquals("/ad/point/adpoint", capture.paths.get(2));
            assertNull(capture.headers.get(2).getFirst("authToken"));

            // the signed fields go as the GET's parameters (okgo's params)
            Map<String, String> signed = capture.queries.get(3);
            assertEquals("/index.php/v4/new/school/viewBook", capture.paths.get(3));
            assertEquals("12", new JSONObject(signed.get("params")).getString("id"));
            assertEquals("0", signed.get("sex_type"));
            StringBuilder text = new StringBuilder();
            // Rebuilds the signed text from every pair except sign, in sorted key order, each
            // written as k=v&; with the key text appended, its upper-case MD5 must equal the sent
            // sign.
            signed.forEach((k, v) -> {
                if (!k.equals("sign")) text.append(k).append('=').append(v).append('&');
            });
            assertEquals(MD5.md5(text + "key=YOUR_SIGN_KEY").toUpperCase(), signed.get("sign"));
        } finally {
            // Stops the capture server at once, even if an assertion failed.
            capture.http.stop(0);
        }
    }
}

/*
 * Runs ApiApplication.sendApiRequest against a JDK HttpServer on a loopback port the system picks,
 * and before each test it points AppConfig.apiBaseUrl at that server. The handler at
 * /api/getRecord.php records the request body and Content-Type and answers with whatever JSON the
 * test put in reply. Each test then checks what was sent and what came back: the userMessage field
 * as a string, the same result when the base URL uses ws:, and a JSONException when userMessage is
 * absent.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ApiApplicationTest {

    private HttpServer server;
    private String reply;
    private String requestBody;
    private String requestType;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The request path is apiBaseUrl plus the request name plus .php, so a getRecord call
        // lands here.
        server.createContext("/api/getRecord.php", exchange -> {
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requestType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // apiBaseUrl is static, so this runs before every test and undoes the scheme change one
        // test makes.
        AppConfig.apiBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private ApiApplication app() {
        // The manifest names ApiApplication as the application class.
        return (ApiApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void postsTheJsonAndReturnsUserMessage() throws Exception {
        reply = "{\"status\":\"ok\",\"userMessage\":\"2\"}";

        assertEquals("2", app().sendApiRequest("getRecord", "{\"account\":\"a1\"}"));
        assertEquals("{\"account\":\"a1\"}", requestBody);
        assertEquals("application/json; charset=utf-8", requestType);
    }

    @Test
    public void wsUrlsAreSentOverHttp() throws Exception {
        reply = "{\"status\":\"ok\",\"userMessage\":\"1\"}";
        // Only the scheme changes; the reply still arrives from this HTTP server on the same port.
        AppConfig.apiBaseUrl = AppConfig.apiBaseUrl.replace("http:", "ws:");

        assertEquals("1", app().sendApiRequest("getRecord", "{}"));
    }

    /**
     * A reply without userMessage makes the JSON lookup throw out of sendApiRequest.
     */
    @Test(expected = JSONException.class)
    public void aReplyWithoutUserMessageThrows() throws Exception {
        reply = "{\"status\":\"ok\"}";
        app().sendApiRequest("getRecord", "{}");
    }
}

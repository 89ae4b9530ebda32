package stub.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The app side of the server stand-in (Main): starts it as its own JVM when nothing answers on 127.0.0.1:443,
 * and reads what a run needs from it (the SMS code it would have sent). Paths are relative to the project root,
 * the working directory of Maven's test JVM.
 */
public final class StubServer {

    /**
     * The loopback address it listens on: 127.0.0.1, or another one that the hosts file given to the app names.
     * The tests' JVM gets it as stub.server.address; Maven's own JVM, where Certificates.main makes the
     * certificate before the tests, has the command line's -Dstub.address.
     */
    static final String HOST = System.getProperty("stub.server.address", System.getProperty("stub.address", "127.0.0.1"));
    static final int PORT = 443;
    static final Path HOME = Paths.get("stubs", "server");
    static final Path HOSTS = HOME.resolve("hosts");
    static final Path DIR = Paths.get("target", "stub-server");
    static final String PASSWORD = "changeit";

    private StubServer() {
    }

    /**
     * Starts the server unless one answers already, and waits until it does; the one started here stops when
     * this JVM exits. Call it before the app builds its HTTP client (StubServerListener does, before any test),
     * so that the trust store the JVM reads exists.
     */
    public static synchronized void ensureRunning() {
        if (answers()) {
            return;
        }
        try {
            Files.createDirectories(DIR);
            List<String> command = new ArrayList<>();
            command.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
            command.add("-cp");
            // Surefire's manifest-only booter jar works here too: java follows its Class-Path.
            command.add(System.getProperty("java.class.path"));
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith("stub.server.")) {
                    command.add("-D" + name + "=" + System.getProperty(name));
                }
            }
            command.add(Main.class.getName());
            command.add("--parent=" + ProcessHandle.current().pid());
            File log = DIR.resolve("server.log").toFile();
            Process started = new ProcessBuilder(command)
                    .directory(new File(System.getProperty("user.dir")))
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.appendTo(log))
                    .start();
            Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
            long deadline = System.currentTimeMillis() + 60_000;
            while (!answers()) {
                // Exit 0: another JVM's server holds the lock, so wait for that one.
                if (!started.isAlive() && started.exitValue() != 0) {
                    throw new IllegalStateException("stub server failed to start, see " + log);
                }
                if (System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("stub server did not answer in 60 s, see " + log);
                }
                Thread.sleep(200);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code the server made for this phone (GetCaptcha), or null when none. */
    public static String lastCaptcha(String phone) {
        String code = admin("GET", "/stub/captcha?phone=" + URLEncoder.encode(phone, StandardCharsets.UTF_8));
        return code.isEmpty() ? null : code;
    }

    /** Expires every access token now: the app's next call gets 401 and goes through RefreshToken. */
    public static void expireTokens() {
        admin("POST", "/stub/expire-tokens");
    }

    /** Calls one of the server's /stub/ reads or settings and returns its text. */
    static String admin(String method, String pathAndQuery) {
        try {
            return request(method, pathAndQuery);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + method + " " + pathAndQuery, e);
        }
    }

    private static boolean answers() {
        // A bare connect first: an HTTPS call makes the JVM's default TLS context read the trust store there and
        // then, before a server about to start here has made its certificate (the app's calls would then fail).
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(HOST, PORT), 2000);
        } catch (IOException e) {
            return false;
        }
        try {
            return "ok".equals(request("GET", "/stub/ping"));
        } catch (IOException e) {
            return false;
        }
    }

    private static String request(String method, String pathAndQuery) throws IOException {
        // The trust store is read first: opening an https connection sets up the JVM's default TLS context,
        // which reads javax.net.ssl.trustStore once, so it must not happen before the server has made it.
        SSLContext trusting = trusting();
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://" + HOST + pathAndQuery).openConnection();
        connection.setSSLSocketFactory(trusting.getSocketFactory());
        connection.setConnectTimeout(2000);
        connection.setReadTimeout(10_000);
        connection.setRequestMethod(method);
        if ("POST".equals(method)) {
            connection.setDoOutput(true);
            connection.getOutputStream().close();
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** A TLS context that trusts the server's own certificate (the trust store it made). */
    private static SSLContext trusting() throws IOException {
        Path truststore = DIR.resolve(Certificates.TRUSTSTORE);
        if (!Files.isRegularFile(truststore)) {
            throw new IOException("no " + truststore);
        }
        try (InputStream in = Files.newInputStream(truststore)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASSWORD.toCharArray());
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, factory.getTrustManagers(), null);
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}

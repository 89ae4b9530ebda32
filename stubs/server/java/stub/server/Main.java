/*
 * Stand-in for the app's backend, which can't be had.
 *
 * A small working replacement that answers the app's own endpoints on https://127.0.0.1:443 in the
 * {errorNumber, errorMessage, data, exception} envelope the app's beans read, keeping members, tokens and
 * everything else in memory. The app's JVM reaches it without changing the code's hosts: its
 * jdk.net.hosts.file (stubs/server/hosts) maps every *.example name the code calls to 127.0.0.1, and it trusts
 * the self-signed certificate made here (target/stub-server/truststore.p12).
 *
 * Runs as its own JVM: StubServer.ensureRunning() starts it, or by hand from the project root:
 *   java -cp <test class path> stub.server.Main
 *
 * To add an endpoint: in its family's file (MemberApi for /api/member/Member/*; a new XxxApi file, listed in
 * addEndpoints below, for a new family) add a route line, e.g. api.post("/api/member/Device/UnBind", XxxApi::unBind),
 * and a static handler Object unBind(Call call) that reads the body (call.str("id")), uses call.member and the
 * Store, and returns the answer's data (a Map, a List, a String or null); a refusal is
 * throw new Api.Refused("plain Chinese message"). See Api for the rest.
 */
package stub.server;

import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.eclipse.jetty.http.UriCompliance;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.SecureRequestCustomizer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.util.ssl.SslContextFactory;

public final class Main {

    private Main() {
    }

    /** The endpoint families, each in its own file. */
    static void addEndpoints(Api api) {
        Admin.addTo(api);
        MemberApi.addTo(api);
        JumpApi.addTo(api);
        ProfileApi.addTo(api);
        SettingApi.addTo(api);
        PlanApi.addTo(api);
        LevelApi.addTo(api);
        MedalApi.addTo(api);
        DeviceApi.addTo(api);
        PkApi.addTo(api);
        SportApi.addTo(api);
        ReportApi.addTo(api);
        HealthApi.addTo(api);
        StartupApi.addTo(api);
        CommunityApi.addTo(api);
        TutorialApi.addTo(api);
    }

    /** Args: {@code --parent=<pid>} makes the server stop when that process ends (StubServer passes its own). */
    public static void main(String[] args) throws Exception {
        Files.createDirectories(StubServer.DIR);
        // One server at a time: a second Main (two test JVMs racing) finds the lock held and leaves the running
        // one and its certificate alone.
        FileChannel lockFile = FileChannel.open(StubServer.DIR.resolve("server.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        FileLock lock = lockFile.tryLock();
        if (lock == null) {
            System.out.println("stub server: another one is running (" + StubServer.DIR.resolve("server.lock") + ")");
            return;
        }
        for (String arg : args) {
            if (arg.startsWith("--parent=")) {
                ProcessHandle.of(Long.parseLong(arg.substring("--parent=".length())))
                        .ifPresent(parent -> parent.onExit().thenRun(() -> System.exit(0)));
            }
        }
        Certificates.make(StubServer.HOSTS, StubServer.DIR);

        Server server = new Server();
        SslContextFactory.Server tls = new SslContextFactory.Server();
        tls.setKeyStorePath(StubServer.DIR.resolve(Certificates.KEYSTORE).toString());
        tls.setKeyStoreType("PKCS12");
        tls.setKeyStorePassword(StubServer.PASSWORD);
        HttpConfiguration http = new HttpConfiguration();
        SecureRequestCustomizer secure = new SecureRequestCustomizer();
        secure.setSniHostCheck(false);
        http.addCustomizer(secure);
        // The app asks for paths with "//" (privacy page, paths without a leading "/" on a base with one).
        http.setUriCompliance(UriCompliance.LEGACY);
        ServerConnector connector = new ServerConnector(server,
                new SslConnectionFactory(tls, "http/1.1"), new HttpConnectionFactory(http));
        connector.setHost(StubServer.HOST);
        connector.setPort(StubServer.PORT);
        server.addConnector(connector);

        Api api = new Api(new Store(), StubServer.HOME.resolve("files"));
        // The PK hub (SignalR over WebSocket) shares the server and port.
        Hub hub = new Hub(api.store);
        PkApi.hub = hub;
        addEndpoints(api);
        server.setHandler(hub.handlers(server, api));
        server.start();
        System.out.println("stub server: listening on https://" + StubServer.HOST + ":" + StubServer.PORT);
        server.join();
    }
}

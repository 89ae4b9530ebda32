package stub.server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the server stand-in before the first test of a test JVM, ahead of any Application that builds the
 * app's HTTP client (its trust manager reads target/stub-server/truststore.p12 once, when it is built).
 * Surefire: {@code <properties><property><name>listener</name><value>stub.server.StubServerListener</value>}.
 */
public class StubServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        StubServer.ensureRunning();
    }
}

package stub.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The server's self-signed certificate, made with the JDK's keytool for every name in the hosts file (and
 * the address it listens on, StubServer.HOST, which StubServer's own calls name): keystore.p12 for the server,
 * truststore.p12 for the app's JVM, cert.pem for curl --cacert. Made when missing, older than the hosts file or
 * made for another address (kept in address.txt); kept otherwise, so a JVM that already trusts it keeps working
 * across server restarts.
 */
public final class Certificates {

    static final String KEYSTORE = "keystore.p12";
    static final String TRUSTSTORE = "truststore.p12";
    static final String PEM = "cert.pem";
    private static final String ADDRESS = "address.txt";
    private static final String ALIAS = "stub-server";

    private Certificates() {
    }

    /**
     * Makes the certificate and trust store before the JVM that runs the app starts (Maven runs this before the
     * tests): that JVM reads its trust store once, at its first TLS use.
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        java.nio.file.Files.createDirectories(StubServer.DIR);
        make(StubServer.HOSTS, StubServer.DIR);
    }

    static void make(Path hostsFile, Path dir) throws IOException, InterruptedException {
        Path keystore = dir.resolve(KEYSTORE);
        Path truststore = dir.resolve(TRUSTSTORE);
        Path address = dir.resolve(ADDRESS);
        if (Files.isRegularFile(keystore) && Files.isRegularFile(truststore)
                && Files.getLastModifiedTime(keystore).compareTo(Files.getLastModifiedTime(hostsFile)) > 0
                && Files.isRegularFile(address) && Files.readString(address).equals(StubServer.HOST)) {
            return;
        }
        StringBuilder san = new StringBuilder("SAN=ip:").append(StubServer.HOST);
        for (String name : hostNames(hostsFile)) {
            san.append(",dns:").append(name);
        }
        Path newKeystore = dir.resolve(KEYSTORE + ".new");
        Path newTruststore = dir.resolve(TRUSTSTORE + ".new");
        Files.deleteIfExists(newKeystore);
        Files.deleteIfExists(newTruststore);
        keytool("-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stub-server", "-ext", san.toString(),
                "-keystore", newKeystore.toString(), "-storetype", "PKCS12",
                "-storepass", StubServer.PASSWORD, "-keypass", StubServer.PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", ALIAS, "-keystore", newKeystore.toString(), "-storetype", "PKCS12",
                "-storepass", StubServer.PASSWORD, "-file", dir.resolve(PEM).toString());
        keytool("-importcert", "-noprompt", "-alias", ALIAS, "-file", dir.resolve(PEM).toString(),
                "-keystore", newTruststore.toString(), "-storetype", "PKCS12", "-storepass", StubServer.PASSWORD);
        Files.move(newKeystore, keystore, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        Files.move(newTruststore, truststore, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        Files.writeString(address, StubServer.HOST);
    }

    /** The names of a hosts file: every word after the address on each line, comments left out. */
    static Set<String> hostNames(Path hostsFile) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(hostsFile)) {
            int hash = line.indexOf('#');
            String[] words = (hash >= 0 ? line.substring(0, hash) : line).trim().split("\\s+");
            for (int i = 1; i < words.length; i++) {
                names.add(words[i]);
            }
        }
        return names;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IOException("keytool " + args[0] + " failed: " + output);
        }
    }
}

// A real WebDAV server for the app's WebDAV jobs: Debian's apache2 with mod_dav, run in the
// foreground from a configuration written into a temporary folder, on a free loopback port.
package servers;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

/**
 * apache2 serving one folder tree over WebDAV, with the user {@link #USER} and password
 * {@link #PASSWORD}: under {@code /basic/} with Basic authentication, under {@code /digest/} with
 * Digest authentication (realm {@link #REALM}), and under {@code /busy/} answering every request
 * with 503 and {@code Retry-After: 120}. The tree holds {@code Papers/} with two PDFs and a
 * {@code broken.pdf} that is not a PDF, and an empty {@code Archive/}.
 */
public final class WebDavServer {
    public static final String USER = "reader";
    public static final String PASSWORD = "dav-secret";
    public static final String REALM = "WebDAV";
    /** The PDFs in Papers/, each a one-page PDF showing its title. */
    public static final String[] PAPERS = {"Attention Is All You Need.pdf", "Ideal Theory.pdf"};

    private File root;
    private Process process;
    private String host;
    private int port;

    /** Starts the server on a free port. */
    public void start() throws IOException, InterruptedException {
        start(0);
    }

    /**
     * Writes the tree, the password files and the configuration, starts apache2 on port (0 picks a
     * free one) and waits for it.
     */
    public synchronized void start(int port) throws IOException, InterruptedException {
        if (process != null) {
            throw new IllegalStateException("already started");
        }
        root = Files.createTempDirectory("webdav").toFile();
        File data = new File(root, "data");
        File papers = new File(data, "Papers");
        papers.mkdirs();
        new File(data, "Archive").mkdirs();
        for (String name : PAPERS) {
            writePdf(new File(papers, name), name.substring(0, name.length() - 4));
        }
        Files.write(new File(papers, "broken.pdf").toPath(), "not a PDF".getBytes(StandardCharsets.UTF_8));
        File lock = new File(root, "lock");
        lock.mkdirs();
        new File(root, "run").mkdirs();
        Files.write(new File(root, "basic.users").toPath(),
                (USER + ":{SHA}" + Base64.getEncoder().encodeToString(hash("SHA-1", PASSWORD)) + "\n")
                        .getBytes(StandardCharsets.UTF_8));
        Files.write(new File(root, "digest.users").toPath(),
                (USER + ":" + REALM + ":" + hex(hash("MD5", USER + ":" + REALM + ":" + PASSWORD)) + "\n")
                        .getBytes(StandardCharsets.UTF_8));
        // apache2 started as root serves as www-data, which must read the tree and write the locks.
        for (File f : new File[] {root, data, papers, new File(data, "Archive"), lock}) {
            f.setReadable(true, false);
            f.setExecutable(true, false);
        }
        lock.setWritable(true, false);
        data.setWritable(true, false);
        papers.setWritable(true, false);

        host = InetAddress.getLoopbackAddress().getHostAddress();
        try (ServerSocket probe = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
            this.port = probe.getLocalPort();
        }
        File conf = new File(root, "apache2.conf");
        Files.write(conf.toPath(), config(data, lock).getBytes(StandardCharsets.UTF_8));
        process = new ProcessBuilder("/usr/sbin/apache2", "-f", conf.getPath(), "-DFOREGROUND")
                .redirectErrorStream(true).redirectOutput(new File(root, "apache2.out")).start();
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, this.port), 200);
                return;
            } catch (IOException notYet) {
                if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                    String out = new String(Files.readAllBytes(new File(root, "apache2.out").toPath()), StandardCharsets.UTF_8);
                    stop();
                    throw new IOException("apache2 did not start: " + out);
                }
                Thread.sleep(100);
            }
        }
    }

    /** The server's base URL, {@code http://<loopback>:<port>} without a trailing slash. */
    public synchronized String url() {
        if (process == null) {
            throw new IllegalStateException("not started");
        }
        return "http://" + host + ":" + port;
    }

    /** The host and port, as typed into the app's URL field after its scheme. */
    public synchronized String hostPort() {
        return host + ":" + port;
    }

    /** The folder the server serves. */
    public File dataDir() {
        return new File(root, "data");
    }

    /** Stops apache2 and removes its folder. */
    public synchronized void stop() {
        if (process != null) {
            process.destroy();
            try {
                if (!process.waitFor(10, TimeUnit.SECONDS)) {
                    process.destroyForcibly();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            process = null;
        }
        if (root != null) {
            delete(root);
            root = null;
        }
    }

    private String config(File data, File lock) {
        String modules = "/usr/lib/apache2/modules/";
        StringBuilder c = new StringBuilder();
        for (String m : new String[] {"mpm_event", "authz_core", "authn_core", "authn_file", "authz_user",
                "auth_basic", "auth_digest", "alias", "mime", "dav", "dav_fs", "rewrite", "headers"}) {
            c.append("LoadModule ").append(m).append("_module ").append(modules).append("mod_").append(m).append(".so\n");
        }
        c.append("ServerRoot ").append(root.getPath()).append('\n')
                .append("ServerName localhost\n")
                .append("Listen ").append(host).append(':').append(port).append('\n')
                .append("PidFile ").append(new File(root, "run/apache2.pid").getPath()).append('\n')
                .append("DefaultRuntimeDir ").append(new File(root, "run").getPath()).append('\n')
                .append("ErrorLog ").append(new File(root, "error.log").getPath()).append('\n')
                .append("User www-data\nGroup www-data\n")
                .append("TypesConfig /etc/mime.types\n")
                .append("DavLockDB ").append(new File(lock, "DavLock").getPath()).append('\n')
                .append("RewriteEngine On\n")
                .append("RewriteRule ^/busy/ - [R=503,L]\n")
                .append("<Location /busy/>\n  Header always set Retry-After \"120\"\n</Location>\n");
        appendShare(c, "basic", "Basic", "AuthBasicProvider file\n  AuthUserFile " + new File(root, "basic.users").getPath(), data);
        appendShare(c, "digest", "Digest", "AuthDigestProvider file\n  AuthUserFile " + new File(root, "digest.users").getPath()
                + "\n  AuthDigestDomain /digest/", data);
        return c.toString();
    }

    private static void appendShare(StringBuilder c, String name, String type, String provider, File data) {
        c.append("Alias /").append(name).append("/ ").append(data.getPath()).append("/\n")
                .append("<Directory ").append(data.getPath()).append(">\n  Require all granted\n</Directory>\n")
                .append("<Location /").append(name).append("/>\n")
                .append("  Dav On\n")
                .append("  AuthType ").append(type).append('\n')
                .append("  AuthName \"").append(REALM).append("\"\n")
                .append("  ").append(provider).append('\n')
                .append("  Require valid-user\n")
                .append("</Location>\n");
    }

    /** Writes a one-page PDF that shows title in Helvetica, with its cross-reference table. */
    private static void writePdf(File file, String title) throws IOException {
        String text = "BT /F1 18 Tf 72 700 Td (" + title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
                + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                    + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        Files.write(file.toPath(), pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        file.setReadable(true, false);
    }

    private static byte[] hash(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Runs the server until killed, on {@code [port]} (a free one by default), and prints its addresses. */
    public static void main(String[] args) throws Exception {
        WebDavServer s = new WebDavServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url() + "/basic/ (Basic), " + s.url() + "/digest/ (Digest), user " + USER
                + ", password " + PASSWORD);
        Thread.currentThread().join();
    }
}

// Stand-in for the BS licence server, written for this project: NOT a real licence server. It
// accepts the licence client's websocket on any path and answers every licence request
// ("APPLYLICENSE____<json>") with a refusal: no features and no licence XML. It never grants a
// licence.
package stubs.bslicense;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Listens on localhost; each APPLYLICENSE request gets the refusal, every other message is left
 * unanswered.
 */
public final class BsLicenseServerStandIn extends WebSocketServer implements AutoCloseable {
    /** The client reads an empty licenseXml as "no licence" (LicenseChangeType.RECOVER). */
    static final String REFUSAL =
            "APPLYLICENSE____{\"featureIds\":\"\",\"licenseXml\":\"\",\"cpuQuotaNumber\":0}";

    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    public BsLicenseServerStandIn(int port) throws Exception {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
        start();
        started.await();
        if (startError != null) {
            throw startError;
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: BsLicenseServerStandIn <port>");
            System.exit(2);
        }
        BsLicenseServerStandIn s = new BsLicenseServerStandIn(Integer.parseInt(args[0]));
        System.out.println("BS licence server stand-in on localhost:" + s.getPort()
                + ", refusing every licence request");
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        if (message.startsWith("APPLYLICENSE____")) {
            System.out.println("licence request refused: " + conn.getRemoteSocketAddress());
            conn.send(REFUSAL);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        // With no connection the error is the server's own (e.g. the port is taken).
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    @Override
    public void close() throws InterruptedException {
        stop();
    }
}

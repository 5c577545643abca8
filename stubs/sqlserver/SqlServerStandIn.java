// Stand-in for SQL Server, written for this project: NOT a real SQL Server. It speaks just enough
// of the TDS protocol for the mssql-jdbc driver (encrypt=false) to log in and run plain SQL
// statements, and hands each statement to PostgreSQL over JDBC, which does the real work.
package stubs.sqlserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

import static java.nio.charset.StandardCharsets.UTF_16LE;

/**
 * Listens on localhost, accepts one user and password, and opens one PostgreSQL connection for
 * each client that logs in. Supports PRELOGIN (no encryption), LOGIN7 and SQL batches; anything
 * else (RPC, prepared statements, TLS) is answered with an error.
 */
public final class SqlServerStandIn implements AutoCloseable {
    private static final int SQL_BATCH = 0x01, LOGIN7 = 0x10, PRELOGIN = 0x12;
    /** PRELOGIN reply: VERSION 16.0 and ENCRYPTION = not supported, so the driver uses no TLS. */
    private static final byte[] PRELOGIN_REPLY = {0, 0, 11, 0, 6, 1, 0, 17, 0, 1, (byte) 0xFF,
            16, 0, 0, 0, 0, 0, 2};

    private final ServerSocket server;
    private final String user, password, pgUrl, pgUser, pgPassword;

    public SqlServerStandIn(int port, String user, String password, String pgUrl, String pgUser,
            String pgPassword) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.user = user;
        this.password = password;
        this.pgUrl = pgUrl;
        this.pgUser = pgUser;
        this.pgPassword = pgPassword;
        new Thread(this::acceptAll, "sqlserver-stand-in").start();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 6) {
            System.err.println("usage: SqlServerStandIn <port> <user> <password>"
                    + " <postgresql-jdbc-url> <postgresql-user> <postgresql-password>");
            System.exit(2);
        }
        SqlServerStandIn standIn = new SqlServerStandIn(Integer.parseInt(args[0]), args[1], args[2],
                args[3], args[4], args[5]);
        System.out.println("SQL Server stand-in on localhost:" + standIn.port() + ", user " + args[1]
                + ", handing SQL to " + args[3]);
    }

    /** The port listened on (useful when started on port 0). */
    public int port() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptAll() {
        try {
            while (true) {
                Socket client = server.accept();
                Thread t = new Thread(() -> serve(client), "sqlserver-stand-in-client");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException closed) {
            // close() was called
        }
    }

    /** Answers one client's messages until it disconnects or its login is refused. */
    private void serve(Socket socket) {
        Connection pg = null;
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                int type = readMessage(in, data);
                TdsReply reply = new TdsReply();
                if (type == PRELOGIN) {
                    reply.writeBytes(PRELOGIN_REPLY);
                } else if (type == LOGIN7) {
                    pg = login(data.toByteArray(), reply);
                } else if (type == SQL_BATCH && pg != null) {
                    // The text goes to PostgreSQL unchanged, so only SQL that PostgreSQL accepts
                    // works; real SQL Server would run it as T-SQL.
                    run(pg, batchText(data.toByteArray()), reply);
                } else {
                    // Real SQL Server executes RPC requests, which mssql-jdbc uses for prepared
                    // and parameterised statements; here every such request gets error 50000.
                    reply.error(50000, 16, "Not supported by the SQL Server stand-in: TDS message "
                            + type);
                    reply.done(TdsReply.DONE_ERROR, 0, 0);
                }
                reply.send(out);
                if (type == LOGIN7 && pg == null) {
                    return;
                }
            }
        } catch (EOFException disconnected) {
            // the client closed its connection
        } catch (IOException e) {
            System.err.println("SQL Server stand-in: " + e);
        } finally {
            try {
                if (pg != null) {
                    pg.close();
                }
            } catch (SQLException e) {
                System.err.println("SQL Server stand-in: " + e);
            }
        }
    }

    /** Reads the packets of one message into data; returns the message type. */
    private static int readMessage(DataInputStream in, ByteArrayOutputStream data) throws IOException {
        byte[] header = new byte[8];
        do {
            in.readFully(header);
            byte[] body = new byte[((header[2] & 0xFF) << 8 | (header[3] & 0xFF)) - 8];
            in.readFully(body);
            data.writeBytes(body);
        } while ((header[1] & 1) == 0); // status bit 1: end of message
        return header[0];
    }

    /** Checks LOGIN7's user and password; on success opens the PostgreSQL connection. */
    private Connection login(byte[] login, TdsReply reply) {
        ByteBuffer buffer = ByteBuffer.wrap(login).order(ByteOrder.LITTLE_ENDIAN);
        // Offsets (from the start of LOGIN7) and lengths (in characters) of the UTF-16 strings.
        String loginUser = new String(field(login, buffer.getShort(40), buffer.getShort(42)), UTF_16LE);
        byte[] loginPassword = field(login, buffer.getShort(44), buffer.getShort(46));
        for (int i = 0; i < loginPassword.length; i++) { // the driver swaps each byte's nibbles, then XORs 0xA5
            int x = (loginPassword[i] ^ 0xA5) & 0xFF;
            loginPassword[i] = (byte) (x << 4 | x >>> 4);
        }
        // Only the one user and password given at start are accepted, unlike real SQL Server's own
        // logins.
        if (!user.equals(loginUser) || !password.equals(new String(loginPassword, UTF_16LE))) {
            reply.error(18456, 14, "Login failed for user '" + loginUser + "'.");
            reply.done(TdsReply.DONE_ERROR, 0, 0);
            return null;
        }
        try {
            Connection pg = DriverManager.getConnection(pgUrl, pgUser, pgPassword);
            reply.loginAck();
            reply.done(TdsReply.DONE_FINAL, 0, 0);
            return pg;
        } catch (SQLException e) {
            reply.error(4060, 11, "The stand-in cannot open PostgreSQL: " + e.getMessage());
            reply.done(TdsReply.DONE_ERROR, 0, 0);
            return null;
        }
    }

    private static byte[] field(byte[] login, short offset, short chars) {
        int from = offset & 0xFFFF;
        return Arrays.copyOfRange(login, from, from + 2 * (chars & 0xFFFF));
    }

    /** An SQL batch is ALL_HEADERS (its total length first) followed by the UTF-16 text. */
    private static String batchText(byte[] batch) {
        int headers = ByteBuffer.wrap(batch).order(ByteOrder.LITTLE_ENDIAN).getInt(0);
        return new String(batch, headers, batch.length - headers, UTF_16LE);
    }

    /** Runs the batch on PostgreSQL: each result set or update count, then a final DONE. */
    private static void run(Connection pg, String sql, TdsReply reply) {
        try (Statement st = pg.createStatement()) {
            for (boolean isRows = st.execute(sql); ; isRows = st.getMoreResults()) {
                if (isRows) {
                    try (ResultSet rs = st.getResultSet()) {
                        reply.rows(rs);
                    }
                } else if (st.getUpdateCount() >= 0) {
                    reply.done(TdsReply.DONE_MORE | TdsReply.DONE_COUNT, TdsReply.CMD_UPDATE,
                            st.getUpdateCount());
                } else {
                    break;
                }
            }
            reply.done(TdsReply.DONE_FINAL, 0, 0);
        } catch (SQLException e) {
            reply.reset();
            reply.error(50000, 16, e.getMessage());
            reply.done(TdsReply.DONE_ERROR, 0, 0);
        }
    }
}

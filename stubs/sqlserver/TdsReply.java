// Stand-in for SQL Server, written for this project: NOT a real SQL Server. This file writes the
// few TDS tokens that SqlServerStandIn sends back to the mssql-jdbc driver.
package stubs.sqlserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import static java.nio.charset.StandardCharsets.UTF_16LE;

/** One reply to the driver: tokens are gathered here, then sent in TDS packets. */
final class TdsReply extends ByteArrayOutputStream {
    static final int DONE_FINAL = 0x00, DONE_MORE = 0x01, DONE_ERROR = 0x02, DONE_COUNT = 0x10;
    /** DONE's current command: the driver reads an update count only after UPDATE (and the like). */
    static final int CMD_SELECT = 0xC1, CMD_UPDATE = 0xC5;

    private static final int INTN = 0x26, FLTN = 0x6D, NVARCHAR = 0xE7;
    /** SQL_Latin1_General_CP1_CI_AS (LCID 0x0409, sort id 52), given with each text column. */
    private static final byte[] COLLATION = {0x09, 0x04, (byte) 0xD0, 0x00, 0x34};
    /** The driver's packet size until the server proposes another: no packet may be larger. */
    private static final int PACKET_SIZE = 4096;

    TdsReply u8(int v) { write(v); return this; }
    TdsReply u16(int v) { return u8(v).u8(v >>> 8); }
    TdsReply u32(int v) { return u16(v).u16(v >>> 16); }
    TdsReply u64(long v) { return u32((int) v).u32((int) (v >>> 32)); }
    TdsReply bVarchar(String s) { u8(s.length()); writeBytes(s.getBytes(UTF_16LE)); return this; }
    TdsReply usVarchar(String s) { u16(s.length()); writeBytes(s.getBytes(UTF_16LE)); return this; }

    /** A token made of a type byte and a body preceded by its 2-byte length. */
    private void token(int type, TdsReply body) {
        u8(type).u16(body.size());
        writeBytes(body.toByteArray());
    }

    /** Login accepted, for TDS 7.4 (the version the driver asks for), from "server version 16". */
    void loginAck() {
        TdsReply body = new TdsReply().u8(1).u8(0x74).u8(0).u8(0).u8(4);
        token(0xAD, body.bVarchar("SQL Server stand-in").u8(16).u8(0).u8(0).u8(0));
    }

    /** An ERROR token: the driver throws it as an SQLException with this number and text. */
    void error(int number, int severity, String message) {
        // State and line are fixed at 1 and the server name left empty, where a real SQL Server
        // reports its own name and the actual state and line.
        token(0xAA, new TdsReply().u32(number).u8(1).u8(severity).usVarchar(message)
                .bVarchar("").bVarchar("").u32(1));
    }

    void done(int status, int command, long count) {
        u8(0xFD).u16(status).u16(command).u64(count);
    }

    /** COLMETADATA, one ROW per row, then DONE with the row count. */
    void rows(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        int n = md.getColumnCount();
        int[] type = new int[n + 1], width = new int[n + 1];
        u8(0x81).u16(n);
        for (int i = 1; i <= n; i++) {
            switch (md.getColumnType(i)) {
                case Types.BIGINT -> { type[i] = INTN; width[i] = 8; }
                case Types.INTEGER -> { type[i] = INTN; width[i] = 4; }
                case Types.SMALLINT -> { type[i] = INTN; width[i] = 2; }
                case Types.DOUBLE, Types.FLOAT -> { type[i] = FLTN; width[i] = 8; }
                case Types.REAL -> { type[i] = FLTN; width[i] = 4; }
                default -> type[i] = NVARCHAR; // text, numeric, timestamps...: as text
            }
            // Every column is flagged nullable, whatever the source allows; a real SQL Server sets
            // this flag per column.
            u32(0).u16(1).u8(type[i]); // user type, flags (nullable), type
            if (type[i] == NVARCHAR) {
                u16(0xFFFF).writeBytes(COLLATION); // NVARCHAR(MAX)
            } else {
                u8(width[i]);
            }
            bVarchar(md.getColumnLabel(i));
        }
        long count = 0;
        for (; rs.next(); count++) {
            u8(0xD1);
            for (int i = 1; i <= n; i++) {
                value(rs, i, type[i], width[i]);
            }
        }
        done(DONE_MORE | DONE_COUNT, CMD_SELECT, count);
    }

    private void value(ResultSet rs, int i, int type, int width) throws SQLException {
        if (type == NVARCHAR) { // sent in PLP chunks: total length, one chunk, end chunk
            String text = rs.getString(i);
            if (text == null) {
                u64(-1);
                return;
            }
            byte[] bytes = text.getBytes(UTF_16LE);
            u64(bytes.length);
            if (bytes.length > 0) {
                u32(bytes.length).writeBytes(bytes);
            }
            u32(0);
            return;
        }
        long bits = type == INTN ? rs.getLong(i)
                : width == 8 ? Double.doubleToLongBits(rs.getDouble(i))
                : Float.floatToIntBits(rs.getFloat(i));
        if (rs.wasNull()) {
            u8(0);
            return;
        }
        u8(width);
        for (int k = 0; k < width; k++) {
            u8((int) (bits >>> (8 * k)));
        }
    }

    /** Sends the reply as TDS reply packets (type 4), the last one marked end of message. */
    void send(OutputStream out) throws IOException {
        byte[] all = toByteArray();
        int at = 0, id = 1;
        do {
            int len = Math.min(PACKET_SIZE - 8, all.length - at);
            int status = at + len == all.length ? 1 : 0;
            out.write(new byte[] {4, (byte) status, (byte) ((len + 8) >>> 8), (byte) (len + 8),
                    0, 0, (byte) id++, 0});
            out.write(all, at, len);
            at += len;
        } while (at < all.length);
        out.flush();
    }
}

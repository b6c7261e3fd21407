// SQL Server stand-in (not the real server): one client connection speaking TDS 7.1 as jTDS
// sends it (login, language batches, sp_prepare / sp_execute / sp_executesql RPCs).
package stubs.mssql;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves one client connection: each request message is put together from TDS packets, handled by
 * its packet type (login, SQL batch, RPC or attention), and answered with the tokens collected in
 * reply, which are sent back as one response split into packets. Batches and RPC calls run through
 * TSql, which reports result sets, update counts, completions and errors back through the Sink
 * methods, which write column metadata, row, done and error tokens. Statements prepared through
 * sp_prepare or sp_prepexec are kept in a per-connection map under handles counting up from 1, for
 * use by sp_execute until sp_unprepare removes them.
 */
final class TdsSession implements TSql.Sink {
    private static final byte[] COLLATION = {0x09, 0x04, (byte) 0xD0, 0x00, 0x34};
    private static final Charset CP1252 = Charset.forName("windows-1252");
    private static final LocalDate EPOCH = LocalDate.of(1900, 1, 1);
    private static final int PACKET_SIZE = 4096;
    private static final int DONE_MORE = 0x01, DONE_ERROR = 0x02, DONE_COUNT = 0x10, DONE_ATTN = 0x20;
    private static final int SELECT = 0xC1, UPDATE = 0xC5; // DONE's current command; jTDS ignores SELECT counts
    private static final Map<Integer, String> SP_IDS = Map.of(
            10, "sp_executesql", 11, "sp_prepare", 12, "sp_execute", 13, "sp_prepexec", 15, "sp_unprepare");

    private final Socket socket;
    private final SqlServerStub stub;
    private final Map<Integer, Prepared> prepared = new HashMap<>();
    private int nextHandle = 1;
    private ByteBuffer request;
    private final ByteArrayOutputStream reply = new ByteArrayOutputStream();
    private int packetId;

    private record Prepared(String sql, List<String> names) {}

    TdsSession(Socket socket, SqlServerStub stub) {
        this.socket = socket;
        this.stub = stub;
    }

    void run() {
        try (socket; Connection db = stub.database()) {
            TSql tsql = new TSql(db, stub.procedures);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                int type = readMessage(in);
                if (type < 0) {
                    return;
                }
                reply.reset();
                switch (type) {
                    case 0x10 -> login();
                    case 0x01 -> batch(tsql);
                    case 0x03 -> rpc(tsql);
                    case 0x06 -> done(0xFD, DONE_ATTN, 0);
                    default -> throw new IOException("unsupported TDS packet type " + type);
                }
                send(out);
            }
        } catch (IOException | SQLException e) {
            // the client went away or spoke something this stand-in does not know; drop it
        }
    }

    // ---- packets ----

    private int readMessage(DataInputStream in) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        byte[] header = new byte[8];
        int type;
        int status;
        do {
            try {
                in.readFully(header);
            } catch (IOException e) {
                return -1;
            }
            type = header[0] & 0xFF;
            status = header[1] & 0xFF;
            int length = ((header[2] & 0xFF) << 8) | (header[3] & 0xFF);
            byte[] body = new byte[length - 8];
            in.readFully(body);
            message.write(body, 0, body.length);
        } while ((status & 0x01) == 0);
        request = ByteBuffer.wrap(message.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        return type;
    }

    private void send(OutputStream out) throws IOException {
        byte[] data = reply.toByteArray();
        int offset = 0;
        do {
            int chunk = Math.min(PACKET_SIZE - 8, data.length - offset);
            boolean last = offset + chunk >= data.length;
            int length = chunk + 8;
            out.write(new byte[] {0x04, (byte) (last ? 1 : 0), (byte) (length >> 8), (byte) length,
                    0, 0, (byte) ++packetId, 0});
            out.write(data, offset, chunk);
            offset += chunk;
        } while (offset < data.length);
        out.flush();
    }

    // ---- login ----

    private void login() {
        // Only the database name in the login record is checked, and the user name and password
        // are never read; SQL Server authenticates the login and fails it on wrong credentials.
        int databaseOffset = request.getShort(68) & 0xFFFF;
        int databaseLength = request.getShort(70) & 0xFFFF;
        String database = new String(request.array(), databaseOffset, databaseLength * 2, StandardCharsets.UTF_16LE);
        if (!database.equalsIgnoreCase(stub.databaseName)) {
            error("Cannot open database \"" + database + "\" requested by the login. The login failed.", false);
            done(0xFD, DONE_ERROR, 0);
            return;
        }
        envChange(1, database, "master");
        ByteArrayOutputStream collation = new ByteArrayOutputStream();
        collation.write(7);
        collation.write(COLLATION.length);
        collation.writeBytes(COLLATION);
        collation.write(0);
        token(0xE3, collation.toByteArray());
        envChange(2, "us_english", "");
        // Both the new and old packet size are fixed at 4096, whatever size the login asked for;
        // SQL Server takes the packet size from the client's login request.
        envChange(4, String.valueOf(PACKET_SIZE), String.valueOf(PACKET_SIZE));
        ByteArrayOutputStream ack = new ByteArrayOutputStream();
        ack.write(1);
        ack.writeBytes(new byte[] {0x71, 0x00, 0x00, 0x01});
        String product = "Microsoft SQL Server";
        ack.write(product.length());
        ack.writeBytes(product.getBytes(StandardCharsets.UTF_16LE));
        ack.writeBytes(new byte[] {8, 0, 0x07, (byte) 0xF7});
        token(0xAD, ack.toByteArray());
        done(0xFD, 0, 0);
    }

    private void envChange(int type, String value, String old) {
        ByteArrayOutputStream env = new ByteArrayOutputStream();
        env.write(type);
        bVarChar(env, value);
        bVarChar(env, old);
        token(0xE3, env.toByteArray());
    }

    // ---- requests ----

    private void batch(TSql tsql) {
        String sql = new String(request.array(), 0, request.limit(), StandardCharsets.UTF_16LE);
        tsql.execute(sql, new HashMap<>(), this, false);
        done(0xFD, 0, 0);
    }

    private void rpc(TSql tsql) throws IOException {
        int nameLength = request.getShort() & 0xFFFF;
        String name;
        if (nameLength == 0xFFFF) {
            name = SP_IDS.get(request.getShort() & 0xFFFF);
        } else {
            name = readChars(nameLength);
        }
        request.getShort(); // option flags
        List<Object> params = new ArrayList<>();
        while (request.hasRemaining()) {
            readChars(request.get() & 0xFF); // parameter name
            request.get(); // status
            params.add(readValue());
        }
        if (name == null) {
            throw new IOException("unknown RPC");
        }
        switch (name) {
            case "sp_prepare" -> {
                int handle = prepare((String) params.get(1), (String) params.get(2));
                returnValue(handle);
            }
            case "sp_prepexec" -> {
                int handle = prepare((String) params.get(1), (String) params.get(2));
                run(tsql, prepared.get(handle), params.subList(3, params.size()));
                returnValue(handle);
            }
            case "sp_execute" -> {
                Prepared statement = prepared.get(((Number) params.get(0)).intValue());
                if (statement == null) {
                    error("Could not find prepared statement with handle " + params.get(0) + ".", true);
                } else {
                    run(tsql, statement, params.subList(1, params.size()));
                }
            }
            case "sp_executesql" -> run(tsql, new Prepared((String) params.get(0),
                    parameterNames((String) params.get(1))), params.subList(2, params.size()));
            case "sp_unprepare" -> prepared.remove(((Number) params.get(0)).intValue());
            default -> error("Could not find stored procedure '" + name + "'.", true);
        }
        ByteArrayOutputStream status = new ByteArrayOutputStream();
        status.writeBytes(le(0, 4));
        token(0x79, status.toByteArray(), false);
        done(0xFE, 0, 0);
    }

    private int prepare(String definitions, String sql) {
        int handle = nextHandle++;
        prepared.put(handle, new Prepared(sql, parameterNames(definitions)));
        return handle;
    }

    private void run(TSql tsql, Prepared statement, List<Object> values) {
        Map<String, Object> vars = new LinkedHashMap<>();
        for (int i = 0; i < statement.names().size() && i < values.size(); i++) {
            vars.put(statement.names().get(i).toUpperCase(), values.get(i));
        }
        tsql.execute(statement.sql(), vars, this, true);
    }

    private static List<String> parameterNames(String definitions) {
        List<String> names = new ArrayList<>();
        if (definitions != null) {
            for (String definition : definitions.split(",")) {
                String trimmed = definition.trim();
                if (trimmed.startsWith("@")) {
                    names.add(trimmed.split("\\s+")[0]);
                }
            }
        }
        return names;
    }

    private Object readValue() throws IOException {
        int type = request.get() & 0xFF;
        switch (type) {
            case 0x26, 0x68, 0x6D -> { // INTN, BITN, FLTN
                request.get();
                int length = request.get() & 0xFF;
                if (length == 0) {
                    return null;
                }
                if (type == 0x68) {
                    return request.get() != 0;
                }
                if (type == 0x6D) {
                    return length == 4 ? (Object) request.getFloat() : (Object) request.getDouble();
                }
                return switch (length) {
                    case 1 -> request.get() & 0xFF;
                    case 2 -> (int) request.getShort();
                    case 4 -> request.getInt();
                    default -> request.getLong();
                };
            }
            case 0x6A, 0x6C -> { // DECIMALN, NUMERICN
                request.get();
                request.get();
                int scale = request.get() & 0xFF;
                int length = request.get() & 0xFF;
                if (length == 0) {
                    return null;
                }
                int sign = request.get();
                byte[] magnitude = new byte[length - 1];
                for (int i = magnitude.length - 1; i >= 0; i--) {
                    magnitude[i] = request.get();
                }
                return new BigDecimal(new BigInteger(sign == 0 ? -1 : 1, magnitude), scale);
            }
            case 0x6F -> { // DATETIMN
                request.get();
                int length = request.get() & 0xFF;
                if (length == 0) {
                    return null;
                }
                if (length == 4) {
                    int days = request.getShort() & 0xFFFF;
                    int minutes = request.getShort() & 0xFFFF;
                    return Timestamp.valueOf(EPOCH.plusDays(days).atStartOfDay().plusMinutes(minutes));
                }
                int days = request.getInt();
                long ticks = request.getInt() & 0xFFFFFFFFL;
                return Timestamp.valueOf(EPOCH.plusDays(days).atStartOfDay().plusNanos(ticks * 10_000_000L / 3));
            }
            case 0xE7, 0xA7, 0xEF, 0xAF -> { // NVARCHAR, VARCHAR, NCHAR, CHAR
                request.getShort();
                request.position(request.position() + 5);
                int length = request.getShort() & 0xFFFF;
                if (length == 0xFFFF) {
                    return null;
                }
                return text(length, type == 0xE7 || type == 0xEF);
            }
            case 0x63, 0x23 -> { // NTEXT, TEXT
                request.getInt();
                request.position(request.position() + 5);
                int length = request.getInt();
                return text(length, type == 0x63);
            }
            default -> throw new IOException("unsupported parameter type 0x" + Integer.toHexString(type));
        }
    }

    private String text(int bytes, boolean unicode) {
        String value = new String(request.array(), request.position(), bytes,
                unicode ? StandardCharsets.UTF_16LE : CP1252);
        request.position(request.position() + bytes);
        return value;
    }

    private String readChars(int count) {
        return text(count * 2, true);
    }

    // ---- results (TSql.Sink) ----

    @Override
    public void rows(ResultSet rs, boolean inProc) throws SQLException {
        ResultSetMetaData meta = rs.getMetaData();
        int columns = meta.getColumnCount();
        Column[] layout = new Column[columns];
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        head.writeBytes(le(columns, 2));
        for (int i = 0; i < columns; i++) {
            layout[i] = Column.of(meta, i + 1);
            head.writeBytes(le(0, 2)); // user type
            // Every column is flagged nullable, whatever the JDBC metadata says; SQL Server
            // reports each column's real nullability.
            head.writeBytes(le(0x0001, 2)); // nullable
            layout[i].typeInfo(head);
            bVarChar(head, meta.getColumnLabel(i + 1));
        }
        token(0x81, head.toByteArray(), false);
        int count = 0;
        while (rs.next()) {
            ByteArrayOutputStream row = new ByteArrayOutputStream();
            for (int i = 0; i < columns; i++) {
                layout[i].value(rs, i + 1, row);
            }
            token(0xD1, row.toByteArray(), false);
            count++;
        }
        done(inProc ? 0xFF : 0xFD, DONE_MORE | DONE_COUNT, count);
    }

    @Override
    public void count(int count, boolean inProc) {
        done(inProc ? 0xFF : 0xFD, DONE_MORE | DONE_COUNT, UPDATE, count);
    }

    @Override
    public void done(boolean inProc) {
        done(inProc ? 0xFF : 0xFD, DONE_MORE, 0);
    }

    @Override
    public void error(String message, boolean inProc) {
        ByteArrayOutputStream error = new ByteArrayOutputStream();
        error.writeBytes(le(50000, 4));
        error.write(1); // state
        error.write(16); // class
        String text = message.length() > 4000 ? message.substring(0, 4000) : message;
        error.writeBytes(le(text.length(), 2));
        error.writeBytes(text.getBytes(StandardCharsets.UTF_16LE));
        bVarChar(error, "127.0.0.1");
        bVarChar(error, "");
        error.writeBytes(le(1, 2)); // line
        token(0xAA, error.toByteArray());
        done(inProc ? 0xFF : 0xFD, DONE_MORE | DONE_ERROR, 0);
    }

    private void returnValue(int handle) {
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        value.writeBytes(le(0, 2)); // ordinal
        bVarChar(value, "");
        value.write(1); // output parameter
        value.writeBytes(le(0, 2)); // user type
        value.writeBytes(le(0, 2)); // flags
        value.write(0x26);
        value.write(4);
        value.write(4);
        value.writeBytes(le(handle, 4));
        token(0xAC, value.toByteArray(), false);
    }

    private void done(int token, int status, long count) {
        done(token, status, SELECT, count);
    }

    private void done(int token, int status, int command, long count) {
        reply.write(token);
        reply.writeBytes(le(status, 2));
        reply.writeBytes(le(command, 2));
        reply.writeBytes(le(count, 4));
    }

    private void token(int type, byte[] body) {
        token(type, body, true);
    }

    private void token(int type, byte[] body, boolean withLength) {
        reply.write(type);
        if (withLength) {
            reply.writeBytes(le(body.length, 2));
        }
        reply.writeBytes(body);
    }

    // ---- encoding helpers ----

    static byte[] le(long value, int bytes) {
        byte[] out = new byte[bytes];
        for (int i = 0; i < bytes; i++) {
            out[i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    static void bVarChar(ByteArrayOutputStream out, String value) {
        String text = value.length() > 255 ? value.substring(0, 255) : value;
        out.write(text.length());
        out.writeBytes(text.getBytes(StandardCharsets.UTF_16LE));
    }

    /** How one H2 result column is sent: TDS type, length and scale. */
    private record Column(int kind, int length, int precision, int scale) {
        static final int INT = 0, BIT = 1, FLOAT = 2, DECIMAL = 3, DATETIME = 4, NVARCHAR = 5;

        static Column of(ResultSetMetaData meta, int i) throws SQLException {
            int type = meta.getColumnType(i);
            if ("DECFLOAT".equalsIgnoreCase(meta.getColumnTypeName(i))) {
                return new Column(FLOAT, 8, 0, 0);
            }
            return switch (type) {
                case Types.TINYINT -> new Column(INT, 1, 0, 0);
                case Types.SMALLINT -> new Column(INT, 2, 0, 0);
                case Types.INTEGER -> new Column(INT, 4, 0, 0);
                case Types.BIGINT -> new Column(INT, 8, 0, 0);
                case Types.BOOLEAN, Types.BIT -> new Column(BIT, 1, 0, 0);
                case Types.REAL -> new Column(FLOAT, 4, 0, 0);
                case Types.FLOAT, Types.DOUBLE -> new Column(FLOAT, 8, 0, 0);
                case Types.DECIMAL, Types.NUMERIC -> {
                    int precision = meta.getPrecision(i);
                    int scale = meta.getScale(i);
                    if (precision > 38 || precision <= 0) {
                        precision = 38;
                        scale = Math.min(Math.max(scale, 6), 38);
                    }
                    yield new Column(DECIMAL, 17, precision, scale);
                }
                case Types.DATE, Types.TIMESTAMP -> new Column(DATETIME, 8, 0, 0);
                default -> {
                    int precision = meta.getPrecision(i);
                    yield new Column(NVARCHAR, precision > 0 && precision <= 4000 ? precision * 2 : 8000, 0, 0);
                }
            };
        }

        void typeInfo(ByteArrayOutputStream out) {
            switch (kind) {
                case INT -> out.writeBytes(new byte[] {0x26, (byte) length});
                case BIT -> out.writeBytes(new byte[] {0x68, 1});
                case FLOAT -> out.writeBytes(new byte[] {0x6D, (byte) length});
                case DECIMAL -> out.writeBytes(new byte[] {0x6A, 17, (byte) precision, (byte) scale});
                case DATETIME -> out.writeBytes(new byte[] {0x6F, 8});
                default -> {
                    out.write(0xE7);
                    out.writeBytes(le(length, 2));
                    out.writeBytes(COLLATION);
                }
            }
        }

        void value(ResultSet rs, int i, ByteArrayOutputStream out) throws SQLException {
            switch (kind) {
                case INT -> {
                    long v = rs.getLong(i);
                    if (rs.wasNull()) {
                        out.write(0);
                    } else {
                        out.write(length);
                        out.writeBytes(le(v, length));
                    }
                }
                case BIT -> {
                    boolean v = rs.getBoolean(i);
                    out.writeBytes(rs.wasNull() ? new byte[] {0} : new byte[] {1, (byte) (v ? 1 : 0)});
                }
                case FLOAT -> {
                    double v = rs.getDouble(i);
                    if (rs.wasNull()) {
                        out.write(0);
                    } else if (length == 4) {
                        out.write(4);
                        out.writeBytes(le(Float.floatToIntBits((float) v), 4));
                    } else {
                        out.write(8);
                        out.writeBytes(le(Double.doubleToLongBits(v), 8));
                    }
                }
                case DECIMAL -> {
                    BigDecimal v = rs.getBigDecimal(i);
                    if (v == null) {
                        out.write(0);
                    } else {
                        BigInteger unscaled = v.setScale(scale, RoundingMode.HALF_UP).unscaledValue();
                        out.write(17);
                        out.write(unscaled.signum() < 0 ? 0 : 1);
                        byte[] magnitude = unscaled.abs().toByteArray();
                        for (int b = 0; b < 16; b++) {
                            int index = magnitude.length - 1 - b;
                            out.write(index >= 0 ? magnitude[index] : 0);
                        }
                    }
                }
                case DATETIME -> {
                    Timestamp v = rs.getTimestamp(i);
                    if (v == null) {
                        out.write(0);
                    } else {
                        LocalDateTime time = v.toLocalDateTime();
                        long days = ChronoUnit.DAYS.between(EPOCH, time.toLocalDate());
                        long ticks = Math.round(time.toLocalTime().toNanoOfDay() * 3 / 10_000_000.0);
                        if (ticks >= 300L * 86400) {
                            days++;
                            ticks = 0;
                        }
                        out.write(8);
                        out.writeBytes(le(days, 4));
                        out.writeBytes(le(ticks, 4));
                    }
                }
                default -> {
                    String v = rs.getString(i);
                    if (v == null) {
                        out.writeBytes(le(0xFFFF, 2));
                    } else {
                        String text = v.length() > length / 2 ? v.substring(0, length / 2) : v;
                        byte[] bytes = text.getBytes(StandardCharsets.UTF_16LE);
                        out.writeBytes(le(bytes.length, 2));
                        out.writeBytes(bytes);
                    }
                }
            }
        }
    }
}

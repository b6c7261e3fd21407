// SQL Server stand-in (not the real server): a small TDS listener on 127.0.0.1 that the jTDS
// driver talks to, handing every statement to a fresh in-memory H2 database seeded from erp.sql.
// It accepts any user and password for the one database it serves (setting stub.database, ERP).
package stubs.mssql;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.h2.tools.RunScript;

public final class SqlServerStub {
    private static final AtomicInteger DATABASES = new AtomicInteger();

    final String databaseName = System.getProperty("stub.database", "ERP");

    private final String url;
    private final Connection keeper;
    private final ServerSocket listener;
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    final Map<String, TSql.Procedure> procedures = new ConcurrentHashMap<>();

    private SqlServerStub(int port) throws IOException, SQLException {
        // Unlike a real server, each start gets its own in-memory database. Its data lives only as
        // long as the stub does, because stop sends SHUTDOWN and closes the keeper connection.
        url = "jdbc:h2:mem:erp" + DATABASES.incrementAndGet() + "_" + System.nanoTime()
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE"
                + ";IGNORECASE=TRUE;DB_CLOSE_DELAY=-1"
                + ";INIT=CREATE SCHEMA IF NOT EXISTS dbo\\;SET SCHEMA dbo";
        keeper = DriverManager.getConnection(url);
        try (Reader seed = new InputStreamReader(
                SqlServerStub.class.getResourceAsStream("/stubs/mssql/erp.sql"), StandardCharsets.UTF_8)) {
            RunScript.execute(keeper, seed);
        }
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    /** Starts the TDS listener on 127.0.0.1:port over a fresh seeded database. */
    public static SqlServerStub start(int port) {
        try {
            SqlServerStub stub = new SqlServerStub(port);
            Thread acceptor = new Thread(stub::accept, "mssql-stub-" + port);
            acceptor.setDaemon(true);
            acceptor.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket socket = listener.accept();
                clients.add(socket);
                Thread session = new Thread(() -> {
                    new TdsSession(socket, this).run();
                    clients.remove(socket);
                }, "mssql-stub-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Closes the listener, its open sessions and the database. */
    public void stop() {
        try {
            listener.close();
            for (Socket socket : clients) {
                socket.close();
            }
            try (Statement st = keeper.createStatement()) {
                st.execute("SHUTDOWN");
            }
            keeper.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A direct connection to the stand-in's database. */
    public Connection database() {
        try {
            return DriverManager.getConnection(url);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many client connections are open now. */
    public int openSessions() {
        return clients.size();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(System.getProperty("stub.port", "1433"));
        start(port);
        System.out.println("SQL Server stand-in listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}

// Stand-in for the update server that DataStore.checkForUpdate asks. A run points Java's proxy
// settings at it (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so the request for
// /fileadmin/app/newestversions.php arrives here whatever host the URL names.
// It answers with the newest versions read anew from the given file on every request, one line:
//   url;major;minor;patch;url;major;minor;patch   (program version, then question version)
// Start: java stubs/UpdateServer.java <port> <versions file>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class UpdateServer {

    public static void main(String[] args) throws IOException {
        Path versions = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/fileadmin/app/newestversions.php", exchange -> answer(exchange, versions));
        server.start();
        System.out.println("Update server listening on port " + server.getAddress().getPort());
    }

    private static void answer(HttpExchange exchange, Path versions) throws IOException {
        byte[] body = Files.readString(versions, StandardCharsets.UTF_8).trim().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

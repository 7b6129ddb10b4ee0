// Stand-in for the game server, as the plugins' tests start it: with the plugin in target/classes.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.io.TempDir;

public abstract class ServerTest {
    @TempDir
    protected File plugins;
    protected ConsoleServer server;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    /** Starts the server on first use, types the lines and returns what was printed since the last call. */
    protected String run(String... lines) throws IOException {
        if (server == null) {
            server = new ConsoleServer(new PrintStream(output, true, StandardCharsets.UTF_8), plugins);
            server.load(Path.of("target/classes"));
        }
        for (String line : lines) {
            server.handle(line);
        }
        String printed = output.toString(StandardCharsets.UTF_8);
        output.reset();
        return printed;
    }

    protected void writeConfig(String plugin, String yaml) throws IOException {
        Files.createDirectories(plugins.toPath().resolve(plugin));
        Files.writeString(plugins.toPath().resolve(plugin + "/config.yml"), yaml);
    }
}

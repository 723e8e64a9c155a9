package solrovik.solrovik;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in server, which loads the plugin from plugin.yml, and acts as its player.
 */
class SolroVikTest {

    @TempDir
    File plugins;
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins);
    }

    @Test
    void startWritesConfigsAndAnswersHelp() {
        assertTrue(new File(plugins, "SolroVik/config.yml").exists());
        assertTrue(new File(plugins, "SolroVik/messages.yml").exists());
        String help = server.run("/mtkraak help");
        assertTrue(help.contains("[ SolroVik ]"), help);
        assertTrue(help.contains("/mtkraak settings - Stel het ATM blok, de loot en de tool in"), help);
    }
}

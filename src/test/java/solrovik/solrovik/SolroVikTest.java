package solrovik.solrovik;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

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

    String data() throws Exception {
        return new String(Files.readAllBytes(new File(plugins, "SolroVik/data.yml").toPath()), "UTF-8");
    }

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

    @Test
    void toolEditorGivesTheToolAndSetsANewOne() throws Exception {
        server.run("/mtkraak settings");
        server.run("click 2");
        assertTrue(server.run("click 4").contains("Je hebt de huidige tool gekregen"));
        assertTrue(server.run("inv").contains("0 DIAMOND_HOE x1 ♻ Plofkraker ♻"));
        assertTrue(server.run("click inv 0").contains("Dit item is al de ATM tool!"));
        server.run("/mtkraak settings");
        server.run("click 2");
        server.run("give STONE");
        assertTrue(server.run("click inv 1").contains("De ATM tool is ingesteld!"));
        assertTrue(data().contains("KraakTool:\n  type: STONE"), data());
    }

    @Test
    void blockEditorOpensEveryPage() {
        server.run("/mtkraak settings");
        server.run("click 0");
        String page2 = server.run("click 53");
        assertTrue(page2.contains("BLOCKCHANGE 2") && page2.contains("QUARTZ_BLOCK"), page2);
        for (int page = 3; page <= 5; page++) {
            String shown = server.run("click 53");
            assertTrue(shown.contains("BLOCKCHANGE " + page) && !shown.contains("* Stone *"), shown);
        }
        assertFalse(server.run("click 53").contains("BLOCKCHANGE"));
    }
}

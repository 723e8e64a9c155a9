/*
 * Tests the plugin end to end. Each test builds a Server from the stubs folder over a fresh
 * temporary plugins folder, feeds it console lines through run, and checks the text each line
 * showed and the YAML files left in the SolroVik data folder. The helpers share the server field.
 * config rewrites config.yml and then reloads it by command. prepare builds the common start for
 * crack tests: gold loot, the tool in hand and an ATM at 1 0 0.
 */
package solrovik.solrovik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in server, which loads the plugin from plugin.yml, and acts as its player.
 */
class SolroVikTest {

    /**
     * JUnit gives each test method its own empty directory, so config.yml, messages.yml and
     * data.yml never carry over from one test to the next.
     */
    @TempDir
    File plugins;
    Server server;

    @BeforeEach
    void start() throws Exception {
        // The constructor loads and enables the plugin and makes itself the server that
        // Bukkit.getServer returns.
        server = new Server(plugins);
    }

    String data() throws Exception {
        // data.yml exists only once the plugin has saved it, so calling this earlier throws
        // NoSuchFileException.
        return new String(Files.readAllBytes(new File(plugins, "SolroVik/data.yml").toPath()), "UTF-8");
    }

    /** Sets a value in config.yml on disk and reloads it with the command; gives the command's reply. */
    String config(String key, Object value) throws Exception {
        File file = new File(plugins, "SolroVik/config.yml");
        // The whole file is loaded, one key is set and everything is written back, so the other
        // keys keep their values.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set(key, value);
        config.save(file);
        return server.run("/mtkraak reload");
    }

    /** Puts a stack of gold in the ATM loot, gives the player the tool and places the ATM (BONE) at 1 0 0. */
    void prepare() {
        // Slot 1 of the settings menu opens the loot editor.
        server.run("/mtkraak settings");
        server.run("click 1");
        // put clicks slot 0 first and places the stack only if that click is not cancelled, which
        // leaves one loot stack of five gold blocks.
        server.run("put 0 GOLD_BLOCK 5");
        // Slot 40 of the loot editor returns to the settings menu, slot 2 there opens the tool
        // editor, and slot 4 of that editor hands the player the current tool.
        server.run("click 40");
        server.run("click 2");
        server.run("click 4");
        server.run("close");
        // BONE is the default ATM block, as slot 0 of the settings menu shows.
        server.run("place 1 0 0 BONE");
    }

    static int count(String text, String part) {
        // Removing every occurrence shortens the text by the count times the part's length. For
        // example, "x5 x5 y" without "x5" loses 4 characters, and 4 / 2 gives 2. An empty part
        // would divide by zero.
        return (text.length() - text.replace(part, "").length()) / part.length();
    }

    @Test
    void startWritesConfigsAndAnswersHelp() {
        // Both files already exist right after the Server is built, because onEnable runs inside
        // its constructor.
        assertTrue(new File(plugins, "SolroVik/config.yml").exists());
        assertTrue(new File(plugins, "SolroVik/messages.yml").exists());
        String help = server.run("/mtkraak help");
        assertTrue(help.contains("[ SolroVik ]"), help);
        assertTrue(help.contains("/mtkraak settings - Stel het ATM blok, de loot en de tool in"), help);
    }

    @Test
    void helpNeedsPermission() {
        assertTrue(server.run("/mtkraak").contains("/mtkraak tutorial - Uitleg"));
        // deny withdraws one permission node, and the refusal message names that node.
        server.run("deny MTKraak.help");
        assertEquals("Je hebt geen permissie voor dit! (MTKraak.help)\n", server.run("/mtkraak help"));
    }

    @Test
    void tutorial() {
        assertTrue(server.run("/mtkraak tutorial").startsWith("MTKraak Tutorial\nHoud de Plofkraker"));
    }

    @Test
    void reloadReadsConfigAgain() throws Exception {
        prepare();
        assertEquals("De config is herladen!\n", config("Kraaktime", 2));
        // With Kraaktime at 2, the countdown after one second shows 2, so the reloaded value is
        // the one in use.
        server.run("rightclick 1 0 0");
        assertTrue(server.run("wait 1").contains("Aan het kraken... (2)"));
        // The subcommand is matched regardless of case.
        assertEquals("De config is herladen!\n", server.run("/mtkraak Reload"));
    }

    @Test
    void settingsMenuLeadsToTheEditors() {
        String menu = server.run("/mtkraak settings");
        // Slots 0, 1 and 2 show the current ATM block, the loot editor and the tool editor.
        assertTrue(menu.contains("0 BONE x1 * BONE *\n  1 CHEST x1 * ATM Loot *\n  2 DIAMOND_HOE x1 * ATM Tool *\n"), menu);
        assertTrue(server.run("click 1").startsWith("[✦ MTKRAAK LOOT ✦]"));
        assertTrue(server.run("click 40").startsWith("[✦ MTKRAAK SETTINGS ✦]"));
        server.run("click 4");
        assertFalse(server.run("click 1").contains("LOOT"));
    }

    @Test
    void pickedBlockIsTheAtm() throws Exception {
        prepare();
        server.run("/mtkraak settings");
        server.run("click 0");
        // In the block editor that slot 0 opens, slot 2 holds STONE, which becomes the ATM block
        // and is written to data.yml.
        assertEquals("Het ATM blok is aangepast!\n", server.run("click 2"));
        assertTrue(data().contains("ATMBlock: STONE"), data());
        server.run("place 2 0 0 STONE");
        // A newly placed STONE block starts a crack, so the choice takes effect at once.
        server.run("rightclick 2 0 0");
        assertTrue(server.run("wait 1").contains("Aan het kraken"));
    }

    @Test
    void lootIsSavedOnCloseAndShownAgain() throws Exception {
        server.run("/mtkraak settings");
        server.run("click 1");
        // The iron goes into slot 3 but shows up in slot 0 after reopening, so saved loot is
        // listed from the first slot on.
        server.run("put 3 IRON_BLOCK 7");
        server.run("close");
        assertTrue(data().contains("type: IRON_BLOCK\n  amount: 7"), data());
        server.run("/mtkraak settings");
        assertTrue(server.run("click 1").contains("  0 IRON_BLOCK x7\n"));
    }

    @Test
    void toolEditorGivesTheToolAndSetsANewOne() throws Exception {
        server.run("/mtkraak settings");
        server.run("click 2");
        // The current tool lands in inventory slot 0, as the inv listing then shows.
        assertTrue(server.run("click 4").contains("Je hebt de huidige tool gekregen"));
        assertTrue(server.run("inv").contains("0 DIAMOND_HOE x1 ♻ Plofkraker ♻"));
        assertTrue(server.run("click inv 0").contains("Dit item is al de ATM tool!"));
        server.run("/mtkraak settings");
        server.run("click 2");
        server.run("give STONE");
        // The test expects the given stone in slot 1, next to the hoe in slot 0; clicking it while
        // the tool editor is open makes stone the new tool.
        assertTrue(server.run("click inv 1").contains("De ATM tool is ingesteld!"));
        assertTrue(data().contains("KraakTool:\n  type: STONE"), data());
    }

    @Test
    void blockEditorOpensEveryPage() {
        server.run("/mtkraak settings");
        server.run("click 0");
        // Slot 53 turns to the next page, and page 2 must still list QUARTZ_BLOCK.
        String page2 = server.run("click 53");
        assertTrue(page2.contains("BLOCKCHANGE 2") && page2.contains("QUARTZ_BLOCK"), page2);
        for (int page = 3; page <= 5; page++) {
            String shown = server.run("click 53");
            assertTrue(shown.contains("BLOCKCHANGE " + page) && !shown.contains("* Stone *"), shown);
        }
        // A sixth click on slot 53 opens no further block page.
        assertFalse(server.run("click 53").contains("BLOCKCHANGE"));
    }

    @Test
    void crackGivesLootAndTheAtmComesBack() throws Exception {
        // At 0 percent the tool never breaks, so the hoe is still expected in slot 0 afterwards.
        config("Percent Tool Kapot", 0);
        prepare();
        assertEquals("", server.run("leftclick 1 0 0"));
        server.run("rightclick 1 0 0");
        // A second right click during a crack is refused.
        assertEquals("Je bent al aan het kraken!\n", server.run("rightclick 1 0 0"));
        String crack = server.run("wait 5");
        assertTrue(crack.contains("Aan het kraken... (5)") && crack.contains("Aan het kraken... (1)"), crack);
        assertFalse(crack.contains("Je inventory is vol"), crack);
        String inventory = server.run("inv");
        // The one loot stack of five gold blocks arrives as three stacks.
        assertEquals(3, count(inventory, "GOLD_BLOCK x5"), inventory);
        assertTrue(inventory.contains("0 DIAMOND_HOE"), inventory);
        assertEquals("AIR\n", server.run("block 1 0 0"));
        server.run("place 2 0 0 BONE");
        // The cracked ATM is now air, and a cooldown refuses a crack on a second ATM at 2 0 0.
        assertEquals("Je moet even wachten voordat je weer kan kraken!\n", server.run("rightclick 2 0 0"));
        // Within 60 seconds the ATM at 1 0 0 is back and the cooldown has ended.
        server.run("wait 60");
        assertEquals("BONE\n", server.run("block 1 0 0"));
        server.run("rightclick 2 0 0");
        assertTrue(server.run("wait 1").contains("Aan het kraken"));
    }

    @Test
    void hitFailsTheCrackAndOnlyACrackFreezes() {
        prepare();
        assertEquals("moved\n", server.run("move"));
        server.run("rightclick 1 0 0");
        // Moving and dropping are cancelled only while a crack runs, and the settings command
        // answers nothing then.
        assertEquals("move cancelled\n", server.run("move"));
        assertEquals("drop cancelled\n", server.run("drop"));
        assertEquals("", server.run("/mtkraak settings"));
        // Being hit fails the crack: no loot arrives, the ATM stays and the player can move again.
        assertTrue(server.run("hit").contains("FAILED"));
        server.run("wait 5");
        assertFalse(server.run("inv").contains("GOLD_BLOCK"));
        assertEquals("BONE\n", server.run("block 1 0 0"));
        assertEquals("moved\n", server.run("move"));
    }

    @Test
    void missingMessageGivesError() throws Exception {
        File messages = new File(plugins, "SolroVik/messages.yml");
        String text = new String(Files.readAllBytes(messages.toPath()), "UTF-8");
        Files.write(messages.toPath(), text.replace("Plugin Reload:", "Weg:").getBytes("UTF-8"));
        // The new Server re-enables the plugin over the same folder; saveResource with replace
        // false keeps the edited messages.yml.
        server = new Server(plugins);
        assertEquals("Error\n", server.run("/mtkraak reload"));
    }

    @Test
    void fullInventoryWarnsOnceAndDropsOnlyWhenSet() throws Exception {
        config("Kraaktime", 1);
        config("KraakCooldown", 0);
        config("Percent Tool Kapot", 0);
        prepare();
        // Thirty-five stacks of stone next to the hoe fill the inventory, so the loot has no room.
        for (int i = 1; i < 36; i++) {
            server.run("give STONE 64");
        }
        server.run("rightclick 1 0 0");
        String dropped = server.run("wait 1");
        // The warning comes once per crack even though all three stacks are dropped.
        assertEquals(1, count(dropped, "Je inventory is vol"), dropped);
        assertEquals(3, count(dropped, "dropped GOLD_BLOCK x5"), dropped);
        config("DropLootOnInvFull", false);
        server.run("wait 1");
        // The first crack removed the ATM, so a new one is placed for the second crack.
        server.run("place 1 0 0 BONE");
        server.run("rightclick 1 0 0");
        String lost = server.run("wait 1");
        assertTrue(lost.contains("Je inventory is vol") && !lost.contains("dropped"), lost);
    }

    @Test
    void toolAlwaysBreaksAtHundredPercent() throws Exception {
        config("Percent Tool Kapot", 100);
        prepare();
        server.run("rightclick 1 0 0");
        assertTrue(server.run("wait 5").contains("Je tool is kapot gegaan tijdens het kraken!"));
        assertFalse(server.run("inv").contains("DIAMOND_HOE"));
    }
}

// Stand-in for Bukkit's org.bukkit.Server: loads the plugin, runs the clock, and is the console of one player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final StringBuilder shown = new StringBuilder();
    private final World world = new World();
    private final Player player = new Player(world);
    private final JavaPlugin plugin;

    /** Starts the server with the plugin of plugin.yml, whose data folder lies in pluginsFolder. */
    public Server(File pluginsFolder) throws Exception {
        // Each new Server replaces the one that Bukkit.getServer returns, while Bukkit's setServer
        // refuses to set it a second time.
        Bukkit.server = this;
        plugin = JavaPlugin.load(pluginsFolder);
    }

    /** The console: one action a line of standard input, until its end. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.run(line);
        }
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Prints what the player is shown, without colour codes. */
    public void show(String text) {
        text = ChatColor.stripColor(text);
        System.out.println(text);
        shown.append(text).append('\n');
    }

    public void show(Inventory inventory) {
        show("[" + inventory.getName() + "]");
        for (int i = 0; i < inventory.getSize(); i++) {
            if (inventory.getItem(i) != null && inventory.getItem(i).getType() != Material.AIR) {
                show("  " + i + " " + inventory.getItem(i));
            }
        }
    }

    /** Carries out one console line as the player and gives back what it showed. */
    public String run(String line) {
        // Only the text shown since this call began is returned, found from the buffer length
        // recorded here.
        int start = shown.length();
        String[] w = line.trim().split(" +");
        Inventory menu = player.getOpenMenu();
        try {
            switch (w[0]) {
                case "click":
                    click(w[1].equals("inv") ? player.getInventory() : menu, Integer.parseInt(w[w.length - 1]));
                    break;
                case "put":
                    if (click(menu, Integer.parseInt(w[1]))) {
                        menu.setItem(Integer.parseInt(w[1]), stack(w, 2));
                    }
                    break;
                case "close":
                    player.closeInventory();
                    break;
                case "give":
                    player.getInventory().addItem(stack(w, 1));
                    break;
                case "place":
                    block(w).setType(Material.valueOf(w[4]));
                    break;
                case "rightclick":
                case "leftclick":
                    pluginManager.callEvent(new PlayerInteractEvent(player, w[0].equals("rightclick")
                            ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK, block(w), EquipmentSlot.HAND));
                    break;
                case "hit":
                    pluginManager.callEvent(new EntityDamageByEntityEvent(player));
                    break;
                case "move":
                    show(pluginManager.callEvent(new PlayerMoveEvent(player)).isCancelled() ? "move cancelled" : "moved");
                    break;
                case "drop":
                    if (pluginManager.callEvent(new PlayerDropItemEvent(player)).isCancelled()) {
                        show("drop cancelled");
                    } else {
                        world.dropItem(player.getLocation(), player.getInventory().getItemInMainHand());
                        player.getInventory().setItem(0, null);
                    }
                    break;
                case "wait":
                    // Time moves only here, at 20 ticks per waited second, while a real server
                    // ticks on its own clock.
                    for (int i = 0; i < 20 * Integer.parseInt(w[1]); i++) {
                        scheduler.tick();
                    }
                    break;
                case "deny":
                    player.deny(w[1]);
                    break;
                case "inv":
                    show(player.getInventory());
                    break;
                case "block":
                    show(block(w).getType().name());
                    break;
                default:
                    PluginCommand command = w[0].startsWith("/") ? plugin.getCommand(w[0].substring(1)) : null;
                    if (command == null) {
                        show("Unknown command: " + line);
                    } else {
                        command.execute(player, w[0].substring(1), Arrays.copyOfRange(w, 1, w.length));
                    }
            }
        } catch (RuntimeException e) {
            show("error: " + e);
        }
        return shown.substring(start);
    }

    /** Clicks a slot of clicked; false when the click was cancelled. */
    private boolean click(Inventory clicked, int slot) {
        Inventory menu = player.getOpenMenu();
        return !pluginManager.callEvent(new InventoryClickEvent(player,
                menu == null ? player.getInventory() : menu, clicked, slot)).isCancelled();
    }

    private Block block(String[] w) {
        return world.getBlockAt(new Location(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]),
                Double.parseDouble(w[3])));
    }

    private static ItemStack stack(String[] w, int at) {
        return new ItemStack(Material.valueOf(w[at]), w.length > at + 1 ? Integer.parseInt(w[at + 1]) : 1, (short) 0);
    }
}

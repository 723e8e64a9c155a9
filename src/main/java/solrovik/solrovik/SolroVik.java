/*
 * Enables the plugin: it writes the default config.yml, loads messages.yml and data.yml, binds the
 * MTKraak command to its executor and registers four event listeners.
 */
package solrovik.solrovik;

import solrovik.solrovik.Commands.MTKraak;
import solrovik.solrovik.ConfigFolder.Configs;
import solrovik.solrovik.Events.interactEvents;
import solrovik.solrovik.Events.invClickEvent;
import solrovik.solrovik.Events.invCloseEvent;
import solrovik.solrovik.Events.plrInteractEvent;

import org.bukkit.plugin.java.JavaPlugin;

public final class SolroVik extends JavaPlugin {

    @Override
    public void onEnable() {

        saveDefaultConfig();
        // The Configs getters return null until this runs, so it comes before the command and the
        // listeners are set up.
        Configs.createCustomConfigs(this);

        getCommand("MTKraak").setExecutor(new MTKraak());

        getServer().getPluginManager().registerEvents(new plrInteractEvent(), this);
        getServer().getPluginManager().registerEvents(new interactEvents(), this);
        getServer().getPluginManager().registerEvents(new invClickEvent(), this);
        getServer().getPluginManager().registerEvents(new invCloseEvent(), this);

    }
}

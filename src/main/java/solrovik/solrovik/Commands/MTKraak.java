/*
 * Sends players of the MTKraak command to help, the tutorial, the settings inventory or a config
 * reload, each behind its own permission check through Functies. A failed permission check still
 * returns true, so Bukkit's usage text appears only for input the command does not know.
 */
package solrovik.solrovik.Commands;

import solrovik.solrovik.Functions.Functies;
import solrovik.solrovik.Inventories.inventories;
import solrovik.solrovik.SolroVik;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /MTKraak for players only; the known options return true, console senders and other
 * arguments get false, so Bukkit shows the command's usage text.
 */
public class MTKraak implements CommandExecutor {
    /**
     * Looked up from Bukkit's plugin registry when the executor is created; only the reload option
     * uses it.
     */
    SolroVik plugin = SolroVik.getPlugin(SolroVik.class);
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("MTKraak")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                final Functies functies = new Functies();
                // A bare command acts like the help option and checks the same MTKraak.help
                // permission.
                if (args.length == 0) {
                    //mtkraak
                    if (functies.hasPerm(player, "MTKraak.help")){
                        functies.sendHelp(player);
                    }
                    return true;
                } else if (args.length == 1) {
                    //mtkraak <optie>
                    if (args[0].equalsIgnoreCase("settings")) {
                        if (functies.hasPerm(player, "MTKraak.settings")) {
                            inventories.openMtKraakSettings(player);
                        }
                        return true;
                    } else if (args[0].equalsIgnoreCase("help")) {
                        if (functies.hasPerm(player, "MTKraak.help")) {
                            functies.sendHelp(player);
                        }
                        return true;
                    } else if (args[0].equalsIgnoreCase("tutorial")) {
                        if (functies.hasPerm(player, "MTKraak.tutorial")) {
                            functies.sendTutorial(player);
                        }
                        return true;
                    }else if (args[0].equalsIgnoreCase("reload")) {
                        if (functies.hasPerm(player, "MTKraak.reload")) {
                            // The config is read again from disk before the confirmation is
                            // fetched with getMessage, and only the player who ran the command is
                            // told.
                            plugin.reloadConfig();
                            player.sendMessage(functies.getMessage("Plugin Reload"));
                        }
                        return true;
                    }
                }
            }
        }
        // Also reached with two or more arguments, even when the first one is a known option.
        return false;
    }
}

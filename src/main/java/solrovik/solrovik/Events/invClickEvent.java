/*
 * Handles clicks in the plugin's menus, which are told apart only by their coloured titles: the
 * settings menu, the paged block picker, the loot editor and the tool editor. Settings items open
 * the other menus, a picked block is stored with Functies.setATMBlock, and the tool editor takes
 * an item clicked in the player's own inventory as the new tool. Most menu clicks are cancelled so
 * items stay in place. In the loot editor only arrows and glass panes are locked, so other items
 * can be moved in and out.
 */
package solrovik.solrovik.Events;

import solrovik.solrovik.Functions.Functies;
import solrovik.solrovik.Inventories.inventories;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class invClickEvent implements Listener {
    @EventHandler
    public void onInvClick(InventoryClickEvent e){
        final Functies functies = new Functies();
        Player player = (Player)e.getWhoClicked();
        // Every branch depends on this title, so a title changed in inventories has to be changed
        // here too.
        String invnaam = e.getInventory().getName();
        ItemStack is = e.getCurrentItem();
        // Clicks on empty slots return before any cancel, which lets a player put an item into an
        // empty slot of any of these menus.
        if (is == null){
            return;
        }
        if (is.getType() == Material.AIR){
            return;
        }
        //ATMBlock Material Editor
        if (invnaam.contains("§8§l✦ §6§lMTKRAAK BLOCKCHANGE ")){
            e.setCancelled(true);
            if (e.getClickedInventory().getHolder() instanceof Player){
                return;
            } else {
                // Slots 0 to 35 hold the block choices. For example, the name "§6§l* §eStone
                // Bricks §6§l*" becomes "Stone Bricks", then "Stone_Bricks", then STONE_BRICKS.
                // Material.valueOf throws IllegalArgumentException when no material matches.
                if (e.getSlot() < 36){
                    Material m = Material.valueOf(
                            ChatColor.stripColor(is.getItemMeta().getDisplayName()
                                    .replace("§6§l* §e", "")
                                    .replace(" §6§l*", "")
                                    .replace(" ", "_")).toUpperCase());
                    functies.setATMBlock(m);

                    player.closeInventory();
                    player.updateInventory();
                    player.sendMessage(functies.getMessage("ATMBlock Changed"));
                    return;
                } else if (is.getType()  == Material.ARROW){
                    inventories.openMtKraakSettings(player);
                }
                switch (is.getType()){
                    case STICK:
                        // The page comes from the title, for example "2" from the page 2 title.
                        // The next and previous buttons only move within pages 1 to 5.
                        int pagina = Integer.parseInt(invnaam
                                .replace("§8§l✦ §6§lMTKRAAK BLOCKCHANGE ", "")
                                .replace(" §8§l✦", ""));
                        if (is.getItemMeta().getDisplayName().equals("§7§l* §6§lVolgende Pagina §7§l*")){
                            if (pagina < 5){
                                inventories.openATMMaterialEditor(player, pagina + 1);
                            }
                        } else if (is.getItemMeta().getDisplayName().equals("§7§l* §6§lVorige Pagina §7§l*")){
                            if (pagina > 1){
                                inventories.openATMMaterialEditor(player, pagina - 1);
                            }
                        }
                    default:
                        break;
                }
            }
        }
        //Vaste MTKraak inventories
        switch (invnaam) {
            case "§8§l✦ §6§lMTKRAAK SETTINGS §8§l✦": {
                e.setCancelled(true);
                if (e.getClickedInventory().getHolder() instanceof Player) {
                    return;
                }
                //ATMBlock Editor
                if (is.getType() == functies.getATMMaterial()) {
                    inventories.openATMMaterialEditor(player, 1);
                } else if (is.getType() == Material.CHEST) {
                    inventories.openATMLootEditor(player);
                } else if (is.getType() == Material.ARROW) {
                    player.closeInventory();
                    player.updateInventory();
                } else if (is.getType() == Material.DIAMOND_HOE) {
                    if (!is.getItemMeta().getDisplayName().equals("§7§l* §6§lATM Tool §7§l*")){
                        return;
                    }
                    inventories.openATMToolEditor(player);
                }
                break;
            }
            case "§8§l✦ §6§lMTKRAAK LOOT §8§l✦": {
                // Clicks in the player's own inventory are not cancelled, so items can be picked
                // up there and placed into the loot editor.
                if (e.getClickedInventory().getHolder() instanceof Player) {
                    return;
                }
                if (is.getType() == Material.ARROW) {
                    e.setCancelled(true);
                    inventories.openMtKraakSettings(player);
                    // Opening the settings closes the loot menu, which also makes invCloseEvent
                    // save the same inventory.
                    functies.saveATMLoot(e.getInventory());
                } else if (is.getType() == Material.STAINED_GLASS_PANE) {
                    e.setCancelled(true);
                } else {
                    return;
                }
                break;
            }
            case "§8§l✦ §6§lMTKRAAK TOOL §8§l✦":
                e.setCancelled(true);
                if (e.getClickedInventory().getHolder() instanceof Player){
                    // ItemStack.equals also compares amount and meta, so only an exact match
                    // counts as the tool already being set.
                    if (functies.getPlofkraakItem().equals(is)){
                        player.sendMessage(functies.getMessage("Tool Already Configured"));
                        return;
                    }
                    functies.setATMTool(is);
                    player.sendMessage(functies.getMessage("ATMTool Configured"));
                    player.closeInventory();
                    player.updateInventory();
                }else {
                    // Slot 4 shows the current tool. Clicking it adds that item to the player's
                    // inventory and leaves the menu open.
                    if (e.getSlot() == 4) {
                        player.getInventory().addItem(is);
                        player.sendMessage(functies.getMessage("Info Tool Configure"));
                        return;
                    }
                    else if (is.getType() == Material.ARROW){
                        inventories.openMtKraakSettings(player);
                    }
                }
            default:
                break;
        }
    }
}

/*
 * Builds the admin menus for ATM settings: each static method creates a fresh inventory, fills it
 * with items built through a new Functies, including the stored ATM block, loot and tool, and
 * opens it for the player. Each menu is marked only by its title, and its buttons by fixed slot
 * numbers such as the Back arrow.
 */
package solrovik.solrovik.Inventories;

import solrovik.solrovik.Functions.Functies;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class inventories {

    public static void openMtKraakSettings( Player target ){

        // A hopper has five slots; slots 0, 1, 2 and 4 hold buttons and slot 3 gets the pane from
        // fillInv.
        Inventory inventory = Bukkit.createInventory(null, InventoryType.HOPPER, "§8§l✦ §6§lMTKRAAK SETTINGS §8§l✦");
        Functies functies = new Functies();

        if( functies.getATMMaterial() != null ) {

            inventory.setItem(0, functies.createItemstack(functies.getATMMaterial(), "§7§l* §f§l" + functies.getATMMaterial().name() + " §7§l*", functies.createArraylist("§7Pas het ATM blok type aan", null )));

        } else {

            inventory.setItem(0, functies.createItemstack(functies.getATMMaterial(), "§7§l* §f§lNONE §7§l*", functies.createArraylist("§7Je zal nog een ATM Type in moeten stellen" , null )));

        }

        inventory.setItem(1, functies.createItemstack(Material.CHEST, "§7§l* §6§lATM Loot §7§l*", functies.createArraylist("§7Pas de loot van een ATM aan", null )));
        inventory.setItem(2, functies.createItemstack(Material.DIAMOND_HOE, "§7§l* §6§lATM Tool §7§l*", functies.createArraylist("§7Pas de huidige tool voor" , "§7het kraken van een ATM aan" )));

        inventory.setItem(4, functies.createItemstack(Material.ARROW, "§7§l* §c§lBack §7§l*", null));

        functies.fillInv( inventory , 0 );

        target.openInventory( inventory );

    }

    /**
     * Pages start at 1; each page shows the 36 blocks from (page - 1) * 36, e.g. page 2 shows
     * entries 36 to 71. The grid ends where the block list ends.
     */
    public static void openATMMaterialEditor( Player target , int page ){

        Inventory inventory = Bukkit.createInventory(null, 54, "§8§l✦ §6§lMTKRAAK BLOCKCHANGE " + page + " §8§l✦");
        Functies functies = new Functies();

        inventory.setItem(49, functies.createItemstack(Material.ARROW, "§7§l* §c§lBack §7§l*", null));
        inventory.setItem(53, functies.createItemstack(Material.STICK, "§7§l* §6§lVolgende Pagina §7§l*", null));
        inventory.setItem(45, functies.createItemstack(Material.STICK, "§7§l* §6§lVorige Pagina §7§l*", null));

        for( int i = 36 ; i < 45 ; i++ ){

            inventory.setItem(i, functies.createGlass(" ", 14));

        }

        // The glass row 36 to 44 and the buttons are placed first, so addItem puts the block items
        // into the empty slots 0 to 35 in list order; each name is lowercased, underscores become
        // spaces and the first letter is capitalised, e.g. ABC_DEF shows as Abc def.
        for( int i = ( page - 1 ) * 36  ; i < 36 * page && i < functies.getAllBlocks().size() ; i++ ) {

            inventory.addItem(functies.createItemstack(functies.getAllBlocks().get(i), "§6§l* §e" + StringUtils.capitalize(functies.getAllBlocks().get(i).name().toLowerCase().replace("_", " ")) + " §6§l*", functies.createArraylist("§7Klik om het blok in te", "§7te stellen als ATM Block!")));

        }

        target.openInventory( inventory );

    }

    public static void openATMLootEditor( Player target ){

        // Slots 0 to 26 above the glass row at 27 to 35 are the editable loot area that
        // saveATMLoot reads back.
        Inventory inventory = Bukkit.createInventory(null, 45, "§8§l✦ §6§lMTKRAAK LOOT §8§l✦");
        Functies functies = new Functies();

        inventory.setItem(40, functies.createItemstack(Material.ARROW, "§7§l* §c§lBack §7§l*", null));

        for( int i = 27 ; i < 36 ; i++ ){

            inventory.setItem(i, functies.createGlass(" " , 14));

        }

        // addItem fills the first free or matching slots, so a list of up to 27 items lands in
        // slots 0 to 26.
        for( ItemStack lootitem : functies.getATMLoot() ){

            inventory.addItem( lootitem );

        }

        target.openInventory( inventory );

    }

    public static void openATMToolEditor( Player target ){

        Inventory inventory = Bukkit.createInventory(null, 9, "§8§l✦ §6§lMTKRAAK TOOL §8§l✦");
        Functies functies = new Functies();

        inventory.setItem(8, functies.createItemstack(Material.ARROW , "§7§l* §c§lBack §7§l*", null));
        // The centre slot shows the current tool, saved or default; after fillInv every other slot
        // is the Back arrow or a pane.
        inventory.setItem(4, functies.getPlofkraakItem());

        functies.fillInv( inventory , 0 );

        target.openInventory( inventory );

    }

}

/*
 * Shared helpers for the plugin: messages and the help and tutorial lists come from
 * Configs.getCustomConfig1, numeric settings from the plugin's main config, and the ATM block
 * type, tool item and loot list are read from and written to Configs.getCustomConfig2. Each write
 * to config 2 is followed by saveConfig2, so the file on disk follows the in-memory values. Other
 * methods build item stacks and pad menu inventories with glass panes, hand out random loot into a
 * player's inventory, and schedule a title countdown that ticks once per second.
 */
package solrovik.solrovik.Functions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import solrovik.solrovik.ConfigFolder.Configs;
import solrovik.solrovik.Events.plrInteractEvent;
import solrovik.solrovik.SolroVik;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Functies {

    /**
     * Obtained from the plugin registry when the object is built, so Functies needs no constructor
     * argument; it is used for scheduling and for main-config reads.
     */
    SolroVik plugin = SolroVik.getPlugin(SolroVik.class);

    /**
     * Returns the text at path in config 1 with & colour codes translated, or a fixed error string
     * when the key is absent, so a missing key shows up in chat rather than as null.
     */
    public String getMessage(String path){

        String message = "";

        if( Configs.getCustomConfig1().contains(path)){

            message = ChatColor.translateAlternateColorCodes('&', Configs.getCustomConfig1().getString(path));

        } else {

            message = "§4Error";

        }

        return message;

    }

    public boolean hasPerm(Player target, String perm){

        // A denied player is told before false is returned, with {0} in the message replaced by
        // the permission node that failed.
        if( target.hasPermission(perm)){

            return true;

        } else {

            target.sendMessage( getMessage("Geen Permissions").replace("{0}", perm));

            return false;

        }

    }

    public String colors(String s){

        return ChatColor.translateAlternateColorCodes('&', s);

    }

    public void sendHelp(Player target){

        // A fixed header is sent first, then each configured help line with its colour codes
        // translated.
        target.sendMessage("§f§l§m-----------------§7§l[§6§l SolroVik §7§l]§7§l§m-----------------");
        for( String line : Configs.getCustomConfig1().getStringList("Help Command")){

            target.sendMessage( colors( line ));

        }

    }

    public void sendTutorial(Player target){

        for( String s : Configs.getCustomConfig1().getStringList("Tutorial")){

            target.sendMessage(colors(s));

        }

    }

    /**
     * Draws aantal items from lootlist at random with replacement, so one stack can be picked more
     * than once; e.g. aantal 3 with a two-item list gives three draws of index 0 or 1. An empty
     * list returns at once, which also keeps nextInt from getting a bound of zero.
     */
    public void getRandomItemsFromLoot(Player target, ArrayList<ItemStack> lootlist, int aantal){

        Random r = new Random();

        if( lootlist.isEmpty() ){

            return;

        }

        int counter = 0;

        for( int i = 0 ; i < aantal ; i++ ){

            int randomint = r.nextInt( lootlist.size() );

            // Only the 36 storage slots 0 to 35 are checked; when none is free the draw counts as
            // an overflow and the item is dropped at the player's feet only if DropLootOnInvFull
            // is true, otherwise it is lost.
            if( containsAir( target.getInventory() , 0 , 35)){

                target.getInventory().addItem( lootlist.get( randomint ) );

            } else {

                counter++;

                if( plugin.getConfig().getBoolean("DropLootOnInvFull")){

                    target.getWorld().dropItem( target.getLocation() , lootlist.get( randomint ) );

                }

            }

        }

        // A single full-inventory message is sent however many draws overflowed.
        if( counter >= 1 ){

            target.sendMessage( getMessage( "Inventory Full" ) );

        }

    }

    /**
     * Keeps solid, non-transparent block materials other than AIR and anything whose name contains
     * door, in Material.values() order, which keeps the block editor's pages stable between calls.
     */
    public ArrayList<Material> getAllBlocks(){

        ArrayList<Material> materials = new ArrayList<>();

        for( Material material : Material.values()){

            if( material != null ) {

                if( !material.name().toLowerCase().contains("door")) {

                    if( material != Material.AIR ) {

                        if( material.isBlock() ){

                            if( material.isSolid() ) {

                                if (!material.isTransparent()) {

                                    materials.add(material);

                                }

                            }

                        }

                    }

                }

            }

        }

        return materials;

    }

    public int getAantalItemsNaKraak(){

        return plugin.getConfig().getInt("AantalItems");

    }


    /**
     * A null title or lore leaves that part of the meta as it is.
     */
    public ItemStack createItemstack(Material material, String title, ArrayList<String> lore){

        ItemStack stack = new ItemStack( material );
        ItemMeta stack_meta = stack.getItemMeta();

        if( title != null ){

            stack_meta.setDisplayName( title );

        }

        if( lore != null ) {

            stack_meta.setLore(lore);

        }

        stack.setItemMeta( stack_meta );

        return stack;

    }

    public ItemStack getPlofkraakItem(){

        ItemStack tool;

        // A tool saved through setATMTool wins; otherwise a default diamond hoe with a fixed name
        // and lore is built fresh on each call.
        if( Configs.getCustomConfig2().contains("KraakTool") ){

            tool = Configs.getCustomConfig2().getItemStack("KraakTool");

        } else {

            tool = createItemstack( Material.DIAMOND_HOE , "§a§l♻ §6Plofkraker §a§l♻" , createArraylist("§7Dit tool is gemaakt om bankautomaten" , "§7open te breken en geld te verdienen!") );

        }

        return tool;

    }

    public ItemStack createGlass( String title , int color ){

        // color is passed as the item's data value, which picks the pane variant.
        ItemStack stack = new ItemStack(Material.STAINED_GLASS_PANE, 1 , (byte) color );
        ItemMeta stack_meta = stack.getItemMeta();
        stack_meta.setDisplayName(title);
        stack.setItemMeta(stack_meta);

        return stack;

    }

    /**
     * Both bounds are inclusive, and a slot counts as empty whether it is null or holds AIR.
     */
    public boolean containsAir(Inventory inv, int from , int to){

        for( int i = from ; i < to + 1 ; i++ ){

            if( inv.getItem( i ) == null || inv.getItem(i).getType() == Material.AIR){

                return true;
            }

        }

        return false;

    }

    /**
     * Wraps up to two lore lines between two divider lines; a null line is skipped, so two nulls
     * give only the dividers.
     */
    public ArrayList<String> createArraylist( String line1, String line2 ){

        ArrayList<String> lines = new ArrayList<>();

        lines.add("§7§l§m------------------");
        if( line1 != null ) {
            lines.add(line1);
        }
        if( line2 != null) {
            lines.add(line2);
        }
        lines.add("§7§l§m------------------");

        return lines;

    }

    public void setATMBlock( Material blocktype ){

        // Stored by enum name so getATMMaterial can restore it with Material.valueOf.
        Configs.getCustomConfig2().set("ATMBlock" , blocktype.name() );

        saveConfig2();

    }

    public void fillInv( Inventory inventory, int color ){

        // Only empty slots get a pane, so items set before the call stay visible; each pane is
        // named with a single space.
        for( int i = 0 ; i < inventory.getSize() ; i++ ){

            ItemStack current = inventory.getItem(i);

            if( current == null || current.getType() == Material.AIR ) {

                ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1 , (byte) color);
                ItemMeta glass_meta = glass.getItemMeta();
                glass_meta.setDisplayName(" ");
                glass.setItemMeta(glass_meta);

                inventory.setItem(i, glass);

            }
        }

    }

    /**
     * Accepts whatever Integer.parseInt accepts, including a leading sign; values outside int
     * range give false.
     */
    public boolean isInt( String s ){

        try {

            Integer.parseInt( s );

            return true;

        } catch( NumberFormatException nfe ){

            return false;

        }

    }

    public void setATMTool( ItemStack tool ){

        Configs.getCustomConfig2().set("KraakTool" , tool);

        saveConfig2();

    }

    public int getATMKraakCooldown(){

        return plugin.getConfig().getInt("KraakCooldown");

    }

    /**
     * Schedules one task per step, step j running 20 * j ticks later and showing time - j; e.g.
     * time 3 shows 3, 2, 1 at 0, 1 and 2 seconds. The first title fades in over 10 ticks and the
     * last fades out over 10; with time 1 the only step takes the fade-in branch.
     */
    public void startCountdown( Player player , int time ){

        for( int i = 0 ; i < time ; i++ ) {

            int j = i;
            Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {

                // Checked when each task runs, so removing the player from
                // plrInteractEvent.cantInteract stops the remaining titles without cancelling the
                // tasks.
                if (!plrInteractEvent.cantInteract.contains(player)) {

                    return;

                }

                if( j == 0 ) {
                    player.sendTitle("§7§l* §6§lATM §7§l*", "§eAan het kraken... §7(§f" + (time - j) + "§7)", 10, 40, 0);
                } else if( j == time - 1 ){
                    player.sendTitle("§7§l* §6§lATM §7§l*", "§eAan het kraken... §7(§f" + (time - j) + "§7)", 0, 40, 10);
                } else {
                    player.sendTitle("§7§l* §6§lATM §7§l*", "§eAan het kraken... §7(§f" + (time - j) + "§7)", 0, 40, 0);
                }
            }, 20L * i);

        }
    }

    public void chanceRemove( Player player, ItemStack toRemove, int chance){

        Random r = new Random();
        // nextInt(100) gives 0 to 99 and the item goes when the roll is at least 100 - chance;
        // chance 25 matches 75 to 99, 25 of 100 values, chance 0 never removes and 100 always
        // does.
        int randomInteger = r.nextInt(100);

        if( randomInteger >= (100 - chance) ){

            player.getInventory().removeItem(toRemove);

            player.sendMessage(getMessage("Tool Broken"));

        }

    }

    public int getToolRemoveChance(){

        return plugin.getConfig().getInt("Percent Tool Kapot");

    }

    public int getATMKraakTime(){

        return plugin.getConfig().getInt("Kraaktime");

    }

    public Material getATMMaterial(){

        Material atm;

        // Without a saved ATMBlock, BONE is returned; a saved name that is not a Material constant
        // makes valueOf throw.
        if( Configs.getCustomConfig2().contains("ATMBlock")){
            atm = Material.valueOf(Configs.getCustomConfig2().getString("ATMBlock"));
        } else {
            atm = Material.BONE;
        }

        return atm;

    }

    @SuppressWarnings("unchecked")
    public ArrayList<ItemStack> getATMLoot(){

        ArrayList<ItemStack> ATMloot;

        if( Configs.getCustomConfig2().contains("ATMLoot") ){

            // The stored list is cast unchecked, relying on it holding the ItemStacks written by
            // saveATMLoot.
            ATMloot = (ArrayList<ItemStack>) Configs.getCustomConfig2().getList("ATMLoot");

        } else {

            ATMloot = new ArrayList<>();

        }

        return ATMloot;

    }

    public void saveATMLoot( Inventory inventory ){

        ArrayList<ItemStack> newATMLoot = new ArrayList<>();

        // Only slots 0 to 26 are read, the area above the loot editor's glass row; empty slots are
        // skipped, so the saved list has no gaps.
        for( int i = 0 ; i < 27 ; i++ ){

            if( inventory.getItem(i) != null && inventory.getItem(i).getType() != Material.AIR) {

                newATMLoot.add( inventory.getItem( i ) );

            }

        }

        Configs.getCustomConfig2().set( "ATMLoot" , newATMLoot );

        saveConfig2();

    }

    public int getATMRespawnTime(){

        return plugin.getConfig().getInt("ATMRespawnTime");

    }

    public void saveConfig2(){

        try {

            // A failed write is only printed, leaving config 2 in memory ahead of the file on
            // disk.
            Configs.getCustomConfig2().save(Configs.customConfigFile2);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}

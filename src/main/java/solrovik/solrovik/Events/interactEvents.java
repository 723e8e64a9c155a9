/*
 * Freezes every player in plrInteractEvent.cantInteract while a crack runs, by cancelling drops,
 * movement, block and entity interaction, inventory clicks and inventory opening. Damage dealt by
 * an entity to such a player takes them off that list, and the delayed task in plrInteractEvent
 * checks the list before it hands out loot and removes the block, so the crack is dropped.
 */
package solrovik.solrovik.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class interactEvents implements Listener {

    @EventHandler
    public void onDrop(PlayerDropItemEvent e){
        Player player = e.getPlayer();
        if (plrInteractEvent.cantInteract.contains(player)){
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onMove(PlayerMoveEvent e){
        Player player = e.getPlayer();
        if (plrInteractEvent.cantInteract.contains(player)){
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        Player player = e.getPlayer();
        if (plrInteractEvent.cantInteract.contains(player)){
            e.setCancelled(true);
        }

    }

    @EventHandler
    public void onInteractEntity(PlayerInteractEntityEvent e){
        Player player = e.getPlayer();
        if (plrInteractEvent.cantInteract.contains(player)){
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onPvp(EntityDamageByEntityEvent e){
        if (e.getEntity() instanceof Player) {
            Player player = (Player) e.getEntity();
            if (plrInteractEvent.cantInteract.contains(player)) {
                plrInteractEvent.cantInteract.remove(player);
                player.sendMessage("§cJe kraak is mislukt omdat iemand je aanviel!");
                player.sendTitle("§7§l* §4§lFAILED §7§l*", "§cJe bent aangevallen!", 20, 60, 20);
            }

        }
    }

    @EventHandler
    public void onInvClick(InventoryClickEvent e){
        Player player = (Player) e.getWhoClicked();
        if (plrInteractEvent.cantInteract.contains(player)){
            e.setCancelled(true);
            // Sends the inventory to the client again, so a cancelled click leaves no item showing
            // in the wrong slot.
            player.updateInventory();
        }
    }

    @EventHandler
    public void onInvOpen(InventoryOpenEvent e){
        Player player = (Player) e.getPlayer();
        if (plrInteractEvent.cantInteract.contains(player)){
            e.setCancelled(true);
            player.updateInventory();
        }
    }
}

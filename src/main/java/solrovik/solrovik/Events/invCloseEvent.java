/*
 * Saves the loot editor's contents through Functies.saveATMLoot when the menu with that exact
 * title closes, so items placed without pressing the arrow are kept.
 */
package solrovik.solrovik.Events;

import solrovik.solrovik.Functions.Functies;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class invCloseEvent implements Listener{

    @EventHandler
    public void onInvClose(InventoryCloseEvent e){
        Functies functies = new Functies();
        String invnaam = e.getInventory().getName();

        if (invnaam.equals("§8§l✦ §6§lMTKRAAK LOOT §8§l✦")){
            functies.saveATMLoot(e.getInventory());
        }
    }
}

package solrovik.solrovik.Events;

import java.util.ArrayList;
import java.util.HashMap;

import solrovik.solrovik.Functions.Functies;
import solrovik.solrovik.SolroVik;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class plrInteractEvent implements Listener {
    SolroVik plugin = SolroVik.getPlugin(SolroVik.class);
    /**
     * De array interactCooldown bestaat uit alle spelers die een plof kraak
     * hebben gedaan en nog binnen de cooldown tijd zitten
     */
    ArrayList<Player> interactCooldown = new ArrayList<>();



   /**
     * cantInteract bevat alle spelers die op dit moment aan het kraken zijn;
     * bij een aanval wordt de speler eruit gehaald en mislukt de kraak
     */
    public static ArrayList<Player> cantInteract = new ArrayList<>();
    /**
     * atmblocklocation bestaat als map uit een key; ATM Location, en als
     * value die daaraan gekoppelde world
     */
    public static HashMap<Location, World> atmblocklocation = new HashMap<>();
    /**
     * atmblockdata bestaat als map uit een key; ATM Location, en als
     * value die daaraan gekoppelde ATM Sub Block Data
     */
    public static HashMap<Location, Byte> atmblockdata = new HashMap<>();




    @EventHandler
    public void playerInteractEvent(PlayerInteractEvent e) {
        final Player player = e.getPlayer();
        Block clicked = e.getClickedBlock();
        final ItemStack playerItemstack = player.getInventory().getItemInMainHand();
        EquipmentSlot hand = e.getHand();
        Action clickType = e.getAction();
        final Functies functies = new Functies();

        /**
         * Check op offhand.
         */
        if (hand == EquipmentSlot.OFF_HAND) {
            return;
        }


        /**
         * Checkt of het blok dat de speler aanklikt niet null is, en het blok niet lucht mag zijn
         */
        if (clicked == null) return;
        if (clicked.getType() == Material.AIR) return;

        /**
         * Checkt of het in de hand gehouden item niet lucht is
         */
        if (playerItemstack.getType() == Material.AIR) return;

        /**
         * Checkt of de block die is aangeklikt dezelfde is die in de config
         * is geconfigureerd
         * Checkt of de speler rechts klikt, en niet links klikt
         */
        if (clicked.getType() != functies.getATMMaterial() || clickType != Action.RIGHT_CLICK_BLOCK) return;
        /**
         * Checkt of de player het juiste tool in de main hand heeft
         */
        if (playerItemstack.equals(functies.getPlofkraakItem())) {

            /**
             * Checkt of de speler niet al aan het kraken is
             * Hij kan dus geen plofkraak doen en verplaatsen in die tijd
             */

            if (cantInteract.contains(player)) {
                player.sendMessage(functies.getMessage("Cracking"));
                return;
            }

            /**
             * Checkt of de speler niet in de cooldown zit.
             * Zo niet, dan start de kraak en wacht je de kraaktijd af om de kraak te voltooien
             */

            if (!interactCooldown.contains(player)) {
                interactCooldown.add(player);
                cantInteract.add(player);
                // The cooldown starts at the same moment as the crack, so its removal is scheduled
                // from the end of the crack.
                functies.startCountdown(player, functies.getATMKraakTime());
                /**
                 * Na de kraaktijd wordt de kraak voltooid en de cooldown gestart
                 */
                Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
                    public void run() {

                        /**
                         * Alleen als de kraak niet is onderbroken (bijv. door een aanval)
                         */
                        if (cantInteract.contains(player)) {
                            // The tool may be removed even though the world changes follow; this
                            // runs only for uninterrupted cracks.
                            functies.chanceRemove(player, playerItemstack, functies.getToolRemoveChance());
                            cantInteract.remove(player);

                            /**
                             * Midden van het blok, zodat de effecten op het blok zelf staan
                             */
                            final Location atmlocation = clicked.getLocation().add(0.5, 0.0, 0.5);

                            final Location clickedLoc = clicked.getLocation();

                            final World clickWorld = clicked.getWorld();

                            /**
                             * Sub block data bewaren om het blok later terug te zetten
                             */
                            final byte data = clicked.getData();


                            /**
                             * effecten geven het blok een dood efect
                             */
                            clickWorld.spawnParticle(Particle.SMOKE_NORMAL, atmlocation, 100);
                            clickWorld.spawnParticle(Particle.FIREWORKS_SPARK, atmlocation, 20);
                            // With a pitch of 10 the sound plays at the highest pitch the client
                            // allows.
                            clickWorld.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 20.0F, 10.0F);

                            functies.getRandomItemsFromLoot(player, functies.getATMLoot(), functies.getAantalItemsNaKraak());
                            // Location and original data are stored so the block can be restored
                            // in the same world after the respawn time.
                            atmblockdata.put(clickedLoc, data);
                            atmblocklocation.put(clickedLoc, clickWorld);
                            // The ATM block is removed so it cannot be cracked again until it
                            // respawns.
                            clicked.setType(Material.AIR);

                            /**
                             * Na de respawn tijd wordt het ATM blok teruggezet
                             */
                            Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                                @Override
                                public void run() {
                                    // The block is restored to the material configured now, which
                                    // can differ from the one that was broken if the config
                                    // changed.
                                    atmblocklocation.get(clickedLoc).getBlockAt(clickedLoc).setType(functies.getATMMaterial());
                                    atmblocklocation.get(clickedLoc).getBlockAt(clickedLoc).setData(data);
                                    atmblocklocation.get(clickedLoc).playSound(clickedLoc, Sound.BLOCK_ANVIL_FALL, 30.0F, 10.0F);

                                    atmblocklocation.remove(clickedLoc);
                                    atmblockdata.remove(clickedLoc);
                                }
                            }, 20L * functies.getATMRespawnTime());

                        }

                        // Runs even for a failed crack, so an interrupted player still waits the
                        // full cooldown. Times in the config are seconds, converted at 20 ticks
                        // each, e.g. 30 s becomes 600 ticks.
                        Bukkit.getScheduler().runTaskLater(plugin, () ->
                                interactCooldown.remove(player), 20L * functies.getATMKraakCooldown());

                    }
                }, functies.getATMKraakTime() * 20L);


            } else {
                player.sendMessage(functies.getMessage("Cooldown Kraken"));
                return;
            }
        }
    }
}

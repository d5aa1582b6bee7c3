/*
 * Right-clicking a block whose location is marked true in ChestPreview.preview opens a copy of
 * that chest's inventory, titled with the name stored for the location. Clicks in any inventory
 * whose title matches a stored name are cancelled. Both maps are filled by the chest preview
 * command.
 */
package com.solvera.chestpreview;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Chest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class CPListener implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // Only block right-clicks pass, so getClickedBlock below has a block to read.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        Location l = e.getClickedBlock().getLocation();
        // Unmarked or toggled-off locations fall through to normal chest opening.
        if (!ChestPreview.preview.getOrDefault(l, false)) return;
        // Open a copy of the chest's items instead of the chest itself
        e.setCancelled(true);
        Inventory inventory = ((Chest) e.getClickedBlock().getState()).getInventory();
        Inventory copy = Bukkit.createInventory(null, inventory.getSize(), ChestPreview.customName.get(l));
        copy.setContents(inventory.getContents());
        e.getPlayer().openInventory(copy);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Nothing can be taken out of a preview
        if (ChestPreview.customName.containsValue(e.getView().getTitle())) e.setCancelled(true);
    }
}

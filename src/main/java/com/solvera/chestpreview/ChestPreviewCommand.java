/*
 * Lets a player toggle preview for the chest they are looking at. It flips the location's flag in
 * ChestPreview.preview and stores a title in ChestPreview.customName, which CPListener reads.
 */
package com.solvera.chestpreview;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChestPreviewCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }
        Player player = (Player) sender;
        // Looks up to five blocks along the player's line of sight; null when nothing is hit.
        Block block = player.getTargetBlockExact(5);
        if (block == null || !(block.getState() instanceof Chest)) {
            player.sendMessage("You must look at a chest.");
            return true;
        }
        // Toggle the preview of the chest the player looks at
        Location l = block.getLocation();
        // A location not yet in the map counts as disabled, so the first use enables it.
        boolean enabled = !ChestPreview.preview.getOrDefault(l, false);
        ChestPreview.preview.put(l, enabled);
        // Overwritten on every toggle, disabling included: arguments "Iron Loot" give "Iron Loot",
        // no arguments give "Chest Preview".
        ChestPreview.customName.put(l, args.length == 0 ? "Chest Preview" : String.join(" ", args));
        player.sendMessage("Chest preview " + (enabled ? "enabled." : "disabled."));
        return true;
    }
}

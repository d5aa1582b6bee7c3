/*
 * Keeps an in-memory map of chest locations marked for preview, with their custom names, and
 * persists it through the plugin config. On enable it registers the listener and command, then
 * rebuilds both maps from entries cp.chests.0 up to cp.chests.total minus one; on disable it
 * rewrites those entries from the maps, renumbering from zero.
 */
package com.solvera.chestpreview;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public class ChestPreview extends JavaPlugin {

    /**
     * Static so the listener and command can share it; a false value keeps the key in memory, but
     * that chest is dropped on save.
     */
    public static HashMap<Location, Boolean> preview = new HashMap<>();
    public static HashMap<Location, String> customName = new HashMap<>();
    int total = 0;

    @Override
    public void onEnable() {
        Bukkit.getServer().getPluginManager().registerEvents(new CPListener(),this);
        getCommand("chestpreview").setExecutor(new ChestPreviewCommand());
        // A missing total reads as 0, so nothing is restored.
        this.total = this.getConfig().getInt("cp.chests.total");

        // Restore the saved preview chests from the config
        for (int i = 0; i < this.total; i++) {
            String world = this.getConfig().getString("cp.chests." + i + ".world");
            int x = this.getConfig().getInt("cp.chests." + i + ".x");
            int y = this.getConfig().getInt("cp.chests." + i + ".y");
            int z = this.getConfig().getInt("cp.chests." + i + ".z");
            String name = this.getConfig().getString("cp.chests." + i + ".name");
            Location l = new Location(Bukkit.getWorld(world),x,y,z);
            preview.put(l,true);
            customName.put(l,name);
        }
        this.saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        int i = 0;
        // Only chests with preview enabled are written back
        for (Location l : preview.keySet()) {
            if (preview.get(l)) {
                this.getConfig().set("cp.chests." + i + ".world",l.getWorld().getName());
                this.getConfig().set("cp.chests." + i + ".x",l.getBlockX());
                this.getConfig().set("cp.chests." + i + ".y",l.getBlockY());
                this.getConfig().set("cp.chests." + i + ".z",l.getBlockZ());
                this.getConfig().set("cp.chests." + i + ".name",customName.get(l));
                i++;
            }
        }
        // Storing i rather than the map size keeps the count equal to the entries just written,
        // which is how many loading reads back.
        this.getConfig().set("cp.chests.total",i);
        this.saveConfig();
    }
}

package me.seltedex.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * The server locations, locations.yml; /sethub stores the hub under hub.w and hub.X/Y/Z.
 */
public class SettingsLocations extends YamlFile {
	private static SettingsLocations instance = new SettingsLocations();

	public static SettingsLocations getInstance() {
		return instance;
	}

	public void setup(Plugin p) {
		setup(p, "locations.yml");
	}

	public FileConfiguration getlocations() {
		return get();
	}

	public void savelocations() {
		save();
	}
}

package me.seltedex.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * One YAML file in the plugin's data folder, made empty when it is missing. Each settings manager
 * keeps one.
 */
class YamlFile {
	private Plugin plugin;
	private File file;
	private FileConfiguration config;

	void setup(Plugin p, String name) {
		plugin = p;
		p.getDataFolder().mkdirs();
		file = new File(p.getDataFolder(), name);
		try {
			file.createNewFile();
		} catch (IOException e) {
			p.getLogger().severe("Could not create " + name + ": " + e);
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

	FileConfiguration get() {
		return config;
	}

	void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			plugin.getLogger().severe("Could not save " + file.getName() + ": " + e);
		}
	}
}

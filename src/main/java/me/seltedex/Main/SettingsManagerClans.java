/*
 * Holds the one clans.yml store shared through getInstance; setup must run before getClans or
 * saveclans, which use what setup loads.
 */
package me.seltedex.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * The clans, clans.yml, each under its name.
 */
public class SettingsManagerClans extends YamlFile {
	private static SettingsManagerClans instance = new SettingsManagerClans();

	public static SettingsManagerClans getInstance() {
		return instance;
	}

	public void setup(Plugin p) {
		setup(p, "clans.yml");
	}

	public FileConfiguration getClans() {
		return get();
	}

	public void saveclans() {
		save();
	}
}

/*
 * Holds the one players.yml store shared through getInstance; setup must run before getplayer or
 * saveplayer, which use the file and configuration setup loads.
 */
package me.seltedex.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * The player records, players.yml, each under the player's UUID.
 */
public class SettingsManagerPlayer extends YamlFile {
	private static SettingsManagerPlayer instance = new SettingsManagerPlayer();

	public static SettingsManagerPlayer getInstance() {
		return instance;
	}

	public void setup(Plugin p) {
		setup(p, "players.yml");
	}

	public FileConfiguration getplayer() {
		return get();
	}

	public void saveplayer() {
		save();
	}
}

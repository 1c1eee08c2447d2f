// Stand-in for the Bukkit API type JavaPlugin, as far as the hub plug-in calls it: its data folder and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private File dataFolder;
	private URLClassLoader loader;
	private File configFile;
	private FileConfiguration config;

	/** Called by the stand-in server after it creates the plug-in and before it enables it. */
	public final void initialize(Server server, String name, File dataFolder, URLClassLoader loader) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
		this.loader = loader;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public String getName() {
		return name;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	/** The config.yml of the data folder, or the plug-in's own until one is saved there. */
	public FileConfiguration getConfig() {
		if (config == null) {
			if (configFile.exists()) {
				config = YamlConfiguration.loadConfiguration(configFile);
			} else {
				YamlConfiguration own = new YamlConfiguration();
				URL url = loader.findResource("config.yml");
				if (url != null) {
					try (InputStream in = url.openStream()) {
						own.load(in);
					} catch (IOException e) {
						getLogger().severe("Cannot read config.yml: " + e);
					}
				}
				config = own;
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			dataFolder.mkdirs();
			getConfig().save(configFile);
		} catch (IOException e) {
			getLogger().severe("Could not save config to " + configFile + ": " + e);
		}
	}

	public void saveDefaultConfig() {
		URL url = loader.findResource("config.yml");
		if (configFile.exists() || url == null) {
			return;
		}
		try (InputStream in = url.openStream()) {
			dataFolder.mkdirs();
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			getLogger().severe("Could not save config.yml: " + e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}

package hub;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Console;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a fresh folder and loads the built plug-in from its plugin.yml, as a
 * server does. Tests act through console lines and read what the server holds.
 */
abstract class HubServerTest {
	@TempDir
	File folder;
	CraftServer server;
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		server = new CraftServer(folder, new PrintStream(console, true, "UTF-8"));
		server.load(new File("target/classes"));
	}

	/** No event handler or task of the plug-in may have thrown. */
	@AfterEach
	void stop() {
		server.shutdown();
		System.out.print(console());
		assertEquals(Collections.emptyList(), server.errors);
	}

	void run(String... lines) {
		for (String line : lines) {
			Console.run(server, line);
		}
	}

	CraftPlayer player(String name) {
		return server.getPlayer(name);
	}

	/** What reached the player, colour codes left out; cleared for the next step. */
	List<String> got(String name) {
		List<String> lines = new ArrayList<String>();
		for (String line : player(name).received) {
			lines.add(ChatColor.stripColor(line));
		}
		player(name).received.clear();
		return lines;
	}

	/** What the server printed since the last call. */
	String console() {
		String text = new String(console.toByteArray(), StandardCharsets.UTF_8);
		console.reset();
		return text;
	}

	/** One of the plug-in's YAML files, read from its data folder. */
	FileConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/Hub/" + name));
	}

	List<Entity> entities() {
		return server.getWorld("world").getEntities();
	}
}

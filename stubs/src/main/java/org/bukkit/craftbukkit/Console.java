// The stand-in server's console: each line acts as the server or as one player's client would (see README).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public final class Console {
	private Console() {
	}

	/** java -jar &lt;this jar&gt; &lt;plug-in jar or folder&gt;: plug-in data goes to plugins/ under the current folder. */
	public static void main(String[] args) throws IOException {
		if (args.length != 1) {
			System.err.println("usage: java -jar <stand-in jar> <plug-in jar or folder>");
			System.exit(2);
		}
		CraftServer server = new CraftServer(new File("."), System.out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (server.isRunning() && (line = in.readLine()) != null) {
			try {
				run(server, line);
			} catch (RuntimeException e) {
				server.print("[server] " + line + ": " + e);
			}
		}
		server.shutdown();
	}

	/** Acts on one console line. */
	public static void run(CraftServer server, String line) {
		String[] w = line.trim().split(" +");
		if (w[0].isEmpty()) {
			return;
		}
		if (w.length > 1 && w[1].startsWith("/")) {
			CraftPlayer p = online(server, w[0]);
			if (p != null) {
				server.dispatchCommand(p, line.trim().substring(line.trim().indexOf('/') + 1));
			}
			return;
		}
		switch (w[0]) {
		case "join":
			server.join(w[1], w.length > 2 ? w[2] : null);
			return;
		case "op":
			server.op(w[1]);
			return;
		case "perm":
			server.grant(w[1], w[2]);
			return;
		case "weather":
			weather(server, server.getWorld(w[1]));
			return;
		case "ping":
			ping(server);
			return;
		case "tick":
			for (int i = Integer.parseInt(w[1]); i > 0; i--) {
				server.tick();
			}
			return;
		case "entities":
			for (Entity e : server.getWorld(w.length > 1 ? w[1] : "world").getEntities()) {
				server.print(((CraftEntity) e).describe());
			}
			return;
		case "block":
			server.print("block at " + w[2] + " " + w[3] + " " + w[4] + ": "
					+ block(server.getWorld(w[1]), w[2], w[3], w[4]).getType());
			return;
		case "time":
			server.print("time in " + w[1] + ": " + server.getWorld(w[1]).getTime());
			return;
		case "stop":
			server.shutdown();
			return;
		default:
			break;
		}
		CraftPlayer p = w.length > 1 ? online(server, w[1]) : null;
		if (p == null) {
			server.print("[server] unknown line or no such player: " + line);
			return;
		}
		player(server, p, w, line);
	}

	private static void player(CraftServer server, CraftPlayer p, String[] w, String line) {
		switch (w[0]) {
		case "quit":
			server.quit(p);
			break;
		case "respawn":
			respawn(server, p);
			break;
		case "chat":
			server.chat(p, w.length > 2 ? line.trim().split(" +", 3)[2] : "");
			break;
		case "move":
			move(server, p, w);
			break;
		case "hold":
			((CraftInventoryPlayer) p.getInventory()).setHeldItemSlot(Integer.parseInt(w[2]));
			break;
		case "right":
		case "left":
			server.callEvent(new PlayerInteractEvent(p, w[0].equals("right") ? Action.RIGHT_CLICK_AIR
					: Action.LEFT_CLICK_AIR, p.getItemInHand()));
			break;
		case "click":
			click(server, p, Integer.parseInt(w[2]));
			break;
		case "hit":
			hit(server, p, online(server, w[2]));
			break;
		case "fly":
			fly(server, p);
			break;
		case "drop":
			drop(server, p);
			break;
		case "pickup":
			pickup(server, p);
			break;
		case "break":
			Block broken = block(p.getWorld(), w[2], w[3], w[4]);
			blockChange(server, new BlockBreakEvent(broken, p), broken, Material.AIR);
			break;
		case "place":
			Block placed = block(p.getWorld(), w[2], w[3], w[4]);
			blockChange(server, new BlockPlaceEvent(placed, p), placed, Material.matchMaterial(w[5]));
			break;
		case "hunger":
			FoodLevelChangeEvent food = new FoodLevelChangeEvent(p, p.getFoodLevel() - 1);
			server.callEvent(food);
			if (!food.isCancelled()) {
				p.setFoodLevel(food.getFoodLevel());
			}
			server.print(p.getName() + " food " + p.getFoodLevel());
			break;
		case "inv":
			server.print(p.report());
			break;
		default:
			server.print("[server] unknown line: " + line);
		}
	}

	private static CraftPlayer online(CraftServer server, String name) {
		CraftPlayer p = server.getPlayer(name);
		if (p == null) {
			server.print("[server] " + name + " is not online");
		}
		return p;
	}

	private static Block block(org.bukkit.World world, String x, String y, String z) {
		return world.getBlockAt(new Location(world, Double.parseDouble(x), Double.parseDouble(y), Double.parseDouble(z)));
	}

	/** The player comes back where the respawn event's handlers leave the respawn location. */
	private static void respawn(CraftServer server, CraftPlayer p) {
		PlayerRespawnEvent event = new PlayerRespawnEvent(p, p.getWorld().getSpawnLocation());
		p.setHealth(p.getMaxHealth());
		p.setFoodLevel(20);
		server.callEvent(event);
		p.teleport(event.getRespawnLocation());
	}

	private static void move(CraftServer server, CraftPlayer p, String[] w) {
		Location from = p.getLocation();
		float yaw = w.length > 5 ? Float.parseFloat(w[5]) : from.getYaw();
		float pitch = w.length > 6 ? Float.parseFloat(w[6]) : from.getPitch();
		Location to = new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]),
				Double.parseDouble(w[4]), yaw, pitch);
		PlayerMoveEvent event = new PlayerMoveEvent(p, to);
		server.callEvent(event);
		if (!event.isCancelled()) {
			p.teleport(event.getTo());
		}
	}

	/** A click in the open menu, or in the player's own inventory; unless cancelled, the item is taken out of the slot. */
	private static void click(CraftServer server, CraftPlayer p, int slot) {
		Inventory inventory = p.getOpenMenu() != null ? p.getOpenMenu() : p.getInventory();
		InventoryClickEvent event = new InventoryClickEvent(p, inventory, slot);
		server.callEvent(event);
		if (!event.isCancelled() && slot < inventory.getSize() && inventory.getItem(slot) != null) {
			server.print(p.getName() + " takes " + inventory.getItem(slot) + " out of slot " + slot);
			// The taken item just leaves the slot here; in the game a plain click puts it on the
			// cursor instead.
			inventory.setItem(slot, null);
		}
	}

	private static void hit(CraftServer server, CraftPlayer p, CraftPlayer target) {
		if (target == null) {
			return;
		}
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(p, target, 1);
		server.callEvent(event);
		if (!event.isCancelled()) {
			target.setHealth(target.getHealth() - event.getDamage());
		}
	}

	/** The client asks to fly only while flight is allowed. */
	private static void fly(CraftServer server, CraftPlayer p) {
		if (!p.getAllowFlight()) {
			server.print(p.getName() + " may not fly");
			return;
		}
		PlayerToggleFlightEvent event = new PlayerToggleFlightEvent(p, !p.isFlying());
		server.callEvent(event);
		if (!event.isCancelled()) {
			p.setFlying(event.isFlying());
		}
	}

	private static void drop(CraftServer server, CraftPlayer p) {
		ItemStack stack = p.getItemInHand();
		if (stack.getType() == Material.AIR) {
			return;
		}
		CraftItem item = new CraftItem(stack);
		item.place((CraftWorld) p.getWorld(), p.getEyeLocation());
		PlayerDropItemEvent event = new PlayerDropItemEvent(p, item);
		server.callEvent(event);
		if (event.isCancelled()) {
			item.remove();
		} else {
			p.getInventory().setItemInHand(null);
		}
	}

	private static void pickup(CraftServer server, CraftPlayer p) {
		// Here the first item found anywhere in the world is taken, however far off; on a real
		// server a player picks up only items close by.
		for (Entity e : p.getWorld().getEntities()) {
			if (e instanceof CraftItem) {
				PlayerPickupItemEvent event = new PlayerPickupItemEvent(p, (CraftItem) e);
				server.callEvent(event);
				if (!event.isCancelled()) {
					((CraftInventory) p.getInventory()).addItem(((CraftItem) e).getItemStack());
					e.remove();
				}
				return;
			}
		}
		server.print(p.getName() + " finds nothing to pick up");
	}

	private static void blockChange(CraftServer server, org.bukkit.event.Event event, Block block, Material to) {
		server.callEvent(event);
		if (!event.isCancelled()) {
			block.setType(to);
		}
		server.print("block at " + block.getLocation() + ": " + block.getType());
	}

	private static void weather(CraftServer server, CraftWorld world) {
		WeatherChangeEvent event = new WeatherChangeEvent(world, !world.hasStorm());
		server.callEvent(event);
		if (!event.isCancelled()) {
			world.setStorm(event.toWeatherState());
		}
		server.print("weather in " + world.getName() + ": " + (world.hasStorm() ? "rain" : "clear"));
	}

	private static void ping(CraftServer server) {
		// The motd and the 20 slots are fixed here, while a real server takes both from its
		// server.properties, whose defaults they match.
		ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server", server.getOnlinePlayers().size(), 20);
		server.callEvent(event);
		server.print("ping: " + ChatColor.stripColor(event.getMotd()) + " | " + event.getNumPlayers() + "/" + event.getMaxPlayers());
	}
}

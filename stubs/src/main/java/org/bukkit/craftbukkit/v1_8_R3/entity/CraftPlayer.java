// Stand-in for CraftBukkit's CraftPlayer: what reaches the player is printed as "[Name] ..." and kept in received.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftLivingEntity implements Player {
	public final List<String> received = new ArrayList<String>();
	private final CraftServer server;
	private final String name;
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	private final Set<UUID> hidden = new HashSet<UUID>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private boolean flying;
	private int foodLevel = 20;
	private Inventory openMenu;

	/** The offline-mode id, the same for a name at every join. */
	public CraftPlayer(CraftServer server, String name) {
		super(EntityType.PLAYER, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		this.server = server;
		this.name = name;
	}

	@Override
	protected EntityPlayer createHandle() {
		return new EntityPlayer(this);
	}

	@Override
	public EntityPlayer getHandle() {
		return (EntityPlayer) handle;
	}

	public void receive(String line) {
		received.add(line);
		server.print("[" + name + "] " + ChatColor.stripColor(line));
	}

	@Override
	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public boolean isOnline() {
		return server.getPlayer(name) == this;
	}

	public InetSocketAddress getAddress() {
		// Always the loopback address on port 25565, where CraftBukkit returns the address the
		// client connected from.
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
	}

	public void sendMessage(String message) {
		receive(message);
	}

	public boolean hasPermission(String node) {
		return server.hasPermission(name, node);
	}

	public boolean isOp() {
		return server.isOp(name);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Nothing is played; the sound is only printed and kept in received, where CraftBukkit
		// sends it to the client.
		receive("sound " + sound + " at " + location);
	}

	public void playEffect(Location location, Effect effect, int data) {
		receive("effect " + effect + " at " + location);
	}

	public void hidePlayer(Player player) {
		if (!player.getUniqueId().equals(getUniqueId())) {
			hidden.add(player.getUniqueId());
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getUniqueId());
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player.getUniqueId());
	}

	public boolean isWhitelisted() {
		return server.isWhitelisted(name);
	}

	public void setWhitelisted(boolean value) {
		server.setWhitelisted(name, value);
	}

	public void kickPlayer(String message) {
		receive("kicked: " + message);
		server.quit(this);
	}

	public void updateInventory() {
		receive("inventory updated");
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying = flying && flight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		// Any value is kept, even with flight not allowed, where CraftBukkit throws
		// IllegalArgumentException when asked to make a player fly whose getAllowFlight() is
		// false.
		flying = value;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int level) {
		foodLevel = level;
	}

	public Inventory getOpenMenu() {
		return openMenu;
	}

	public void openInventory(Inventory menu) {
		openMenu = menu;
		receive("menu " + ((CraftInventory) menu).describe());
	}

	public void closeInventory() {
		if (openMenu != null) {
			openMenu = null;
			receive("menu closed");
		}
	}

	@Override
	protected double getEyeHeight() {
		return 1.62;
	}

	/** A player who does not fly falls under gravity, as the velocity the plug-in gives carries it. */
	@Override
	protected void act() {
		if (!flying) {
			fall();
		}
	}

	@Override
	public void remove() {
		closeInventory();
		super.remove();
	}

	/** Game mode, health, food, place, slots, armour and whom the player cannot see, as the inv line prints it. */
	public String report() {
		StringBuilder out = new StringBuilder(name + ": " + gameMode + ", health " + getHealth() + "/" + getMaxHealth()
				+ ", food " + foodLevel + ", at " + location + (flying ? ", flying" : ""));
		out.append(inventory.describeSlots());
		List<String> unseen = new ArrayList<String>();
		for (Player p : server.getOnlinePlayers()) {
			if (!canSee(p)) {
				unseen.add(p.getName());
			}
		}
		out.append("\n  cannot see: ").append(unseen.isEmpty() ? "nobody" : String.join(", ", unseen));
		return ChatColor.stripColor(out.toString());
	}
}

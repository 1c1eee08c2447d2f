/*
 * Keeps a hub world locked down. Weather, hunger and all entity damage are always cancelled, while
 * block, drop, pickup and inventory actions are cancelled for anyone who is not op. Several
 * handlers read toggles and text from the plugin config through Main.getInstance() and translate
 * '&' colour codes before sending titles, the tab header and footer, or the server-list MOTD. Move
 * events trigger per-move work: dropped items in the mover's world are cleared and the tab text is
 * resent. On quit the player's disguise and any balloon bat are cleared, sharing the balloon
 * collection held by Main.
 */
package Events;

import java.util.List;

import Utils.Disguise;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;
import me.seltedex.Main.packetUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class HubRules implements Listener {

	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e)
	{
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent  e)
	{
		e.setCancelled(true);
	}
	
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String hubWorld = Main.getInstance().getConfig().getString("Hubworldname");
		// Only players joining in the world named by "Hubworldname" (compared case-insensitively)
		// are changed; joins in any other world return untouched.
		if(p.getWorld().getName().equalsIgnoreCase(hubWorld)){
			// A max health of 2 is one heart on screen; it costs nothing here because onDamage
			// cancels all damage anyway.
			p.setMaxHealth(2);
			p.setGameMode(GameMode.ADVENTURE);
		}
		else{
			return;
		}

	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
	Player p = e.getPlayer();
	// A null quit message stops the leave line from being broadcast.
	e.setQuitMessage(null);	
	new Disguise(null, p.getName()).removeDisguise();
	for(Entity bat: e.getPlayer().getWorld().getEntities()){
		// Balloon bats are found by name alone: the player's name plus "'s", compared
		// case-insensitively. Every matching bat in the quitting player's current world is
		// handled, not just the first.
		if ((bat instanceof Bat) && bat.getName().equalsIgnoreCase(p.getName() + "'s"))
		{
			Location location = ((Bat) bat).getEyeLocation().add(0.0D, 0.0D, 0.0D);
			// The balloon block is removed and a falling block of AIR is mounted on the bat before
			// the bat is killed. The player is also removed from the balloon set so no stale entry
			// remains after quitting.
			if (bat.getPassenger() != null) {
				bat.getPassenger().remove();
			}
			FallingBlock fallingBlock = p.getWorld().spawnFallingBlock(location, Material.AIR, (byte)14);
			bat.setPassenger(fallingBlock);
			((Bat) bat).setHealth(0.0);
			Main.getInstance().balloon.remove(p.getName());
			p.sendMessage(Prefix.prefix + "You have removed your balloon");
			}
		}
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Cancels damage for every entity type in every world, not only for players in the hub
		// world.
		e.setCancelled(true);
	}

	
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		// The same op check guards placing, breaking, dropping and pickup: ops get the event
		// explicitly uncancelled, everyone else has it cancelled.
		if(p.isOp()){
		e.setCancelled(false);
		}
		else{
		e.setCancelled(true);	
		}
	}
 
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(p.isOp()){
			e.setCancelled(false);
			}
			else{
			e.setCancelled(true);
			// Only the player who tried to break the block sees the large explosion effect, one
			// block above it, because Player.playEffect sends it to that player alone.
			p.playEffect(e.getBlock().getLocation().add(0.0D, 1.0D, 0.0D), Effect.EXPLOSION_LARGE, 1);
			}
	}

	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		if(p.isOp()){
			e.setCancelled(false);
			}
			else{
			e.setCancelled(true);
			}
	}
	
	@EventHandler
	public void onItemPickup(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		if(p.isOp()){
			e.setCancelled(false);
			}
			else{
			e.setCancelled(true);
			}
	}

	@EventHandler
	public void onPing(ServerListPingEvent e) {

		int Online = 0;
		for (Player online : Main.getInstance().getServer().getOnlinePlayers()) {
			Online++;
		}
		// The shown cap is one more than the online count, so the list never reads full. With
		// nobody online, players is 1 and the cap falls back to 10. Example: 4 online gives 5; 0
		// online gives 10.
		int players = Online + 1;
			if(players <= 1){
			e.setMaxPlayers(10);				
			}
			else{
				e.setMaxPlayers(players);
			}
			// The MOTD is set only while "motdtoggle" is the string "true" in any case. The "motd"
			// value uses '&' colour codes, which are translated to section-sign codes before being
			// sent.
			String motdtoggle = Main.getInstance().getConfig().getString("motdtoggle");
			if(motdtoggle.equalsIgnoreCase("true")){
				String config = (String) Main.getInstance().getConfig().get("motd");
				String motd = ChatColor.translateAlternateColorCodes('&', config);
				e.setMotd(motd);
			}
	}
	
	@EventHandler
	public void onChestEvent(InventoryClickEvent event)
	{
	    // The clicker is cast straight to Player. For non-ops every click in any inventory is
	    // cancelled, including clicks in their own inventory.
	    Player player = (Player) event.getWhoClicked();

	    if(player.isOp())
	        return;

	    event.setCancelled(true);
	}
	
	
	 
	 @EventHandler
	 public void onEntityChangeBlockEvent(EntityChangeBlockEvent event)  
	 {  
	     // Falling blocks of these six materials are stopped from turning into a placed block when
	     // they land, so no blocks of these kinds are left behind by falling entities.
	     if(event.getEntityType() == EntityType.FALLING_BLOCK)   
	     {  
	         FallingBlock fallingBlock = (FallingBlock) event.getEntity();  
	         if(fallingBlock.getMaterial() == Material.STAINED_CLAY || fallingBlock.getMaterial() == Material.GLOWSTONE || 
	        		 fallingBlock.getMaterial() == Material.PUMPKIN || fallingBlock.getMaterial() == Material.BOOKSHELF || 
	        		 fallingBlock.getMaterial() == Material.PACKED_ICE || fallingBlock.getMaterial() == Material.GLASS)  
	         {  
	             event.setCancelled(true);  
	         }   
	     }   
	 }  
	 
	@EventHandler 
    public void onMove(PlayerMoveEvent e)
    {
    	Player player = e.getPlayer();
    	World world = player.getWorld();
    	List<Entity> entList = world.getEntities();
    	// Each move by any player removes every dropped Item entity in that player's world, so
    	// items never stay on the ground. It scans the world's whole entity list on every move
    	// event.
    	for(Entity current : entList){
    		if(current instanceof Item){
    			current.remove();
    		}
    	}
    }
	  
	  
/**
 * Player name that gets the special welcome instead of the configured title; it is matched
 * case-insensitively and also appears in the title text.
 */
private String name = "DevExample";	
	@EventHandler
	public void onJoinTitle(PlayerJoinEvent e){
		Player p = e.getPlayer();
		if (p.getName().equalsIgnoreCase(name)) {
			packetUtils.sendTitle(p, ChatColor.GOLD + "Welcome Dev " + name, ChatColor.GREEN + "This server is using Mega HUB", 50, 50, 30);
			// Every online player sees the flame effect at the joining player's location and hears
			// the level-up sound from there.
			for (Player player : Bukkit.getOnlinePlayers()) {
		          player.getPlayer().playEffect(p.getPlayer().getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
		          player.getPlayer().playSound(p.getLocation(), Sound.LEVEL_UP, 2, 2);
			}
		}
		else{
			  String titleToggle = Main.getInstance().getConfig().getString("titletoggle");
		        // The configured title is sent only while "titletoggle" is "true" in any case;
		        // "titletop" and "titlebottom" hold '&' colour codes that are translated first.
		        if(titleToggle.equalsIgnoreCase("true")){
		            String titletopc = (String) Main.getInstance().getConfig().get("titletop");
		            String titlebottomc = (String) Main.getInstance().getConfig().get("titlebottom");    
		            String titletop = ChatColor.translateAlternateColorCodes('&', titletopc);
		            String titlebottom = ChatColor.translateAlternateColorCodes('&', titlebottomc);
		            packetUtils.sendTitle(p, titletop, titlebottom, 20, 50, 20);
		        }
		        else{
		        	return;
		        }	
		}

	}
	
	@EventHandler
	public void onMoveTab(PlayerMoveEvent e){
		Player p = e.getPlayer();
		  String tabtoggle = Main.getInstance().getConfig().getString("tabtoggle");
	        // While "tabtoggle" is "true" in any case, the header and footer are re-read from
	        // config and resent on every move by this player, so edits to the config show up
	        // without a rejoin.
	        if(tabtoggle.equalsIgnoreCase("true")){
	            String tabtopc = (String) Main.getInstance().getConfig().get("tabtop");
	            String tabbottomc = (String) Main.getInstance().getConfig().get("tabbottom");    
	            String tabtop = ChatColor.translateAlternateColorCodes('&', tabtopc);
	            String tabbottom = ChatColor.translateAlternateColorCodes('&', tabbottomc);
	    	    packetUtils.sendTabHF(p, tabtop, tabbottom);
	        }
	        else{
	        	return;
	        }	
	}
	
}

/*
 * Runs the hub plugin. onEnable sets up the player, clan and location stores, registers the event
 * listeners and resets the cannon and fire cooldown maps. onCommand then serves every command with
 * one chain of branches on the command name. The hub position lives in the location store, and the
 * MOTD, tab and title texts and their on/off flags live in the plugin config. Clan data is split
 * between the clan store (leader, open flag) and each player record's clanName and invite keys,
 * where the string "noClan" means no clan. follow and followBat start repeating tasks that keep a
 * spawned pet near its owner.
 */
package me.seltedex.Main;

import Events.CannonShoot;
import Events.Chat;
import Events.DoubleJump;
import Events.Fire;
import Events.GadgetsGUI;
import Events.HidePlayers;
import Events.HubClick;
import Events.HubRules;
import Events.Join;
import Events.JoinItems;
import Events.TrailsGUI;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.server.v1_8_R3.EntityInsentient;
import net.minecraft.server.v1_8_R3.PathEntity;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
	
	
	
	/**
	 * Stays null until onEnable assigns it. Prefix reads the config through getInstance, so Prefix
	 * must not be touched before that.
	 */
	public static Main instance;
    public static Main getInstance() {
        return instance;
    }
    
    /**
     * These store objects are fetched when the class loads, but they are only usable after
     * onEnable has called their setup(this).
     */
    public static SettingsManagerPlayer settingsp = SettingsManagerPlayer.getInstance();
    public static SettingsManagerClans clans = SettingsManagerClans.getInstance();
    public static SettingsLocations Serverdata = SettingsLocations.getInstance();
    
    
    public void onEnable(){
    	
    	settingsp.setup(this);
    	clans.setup(this);
    	Serverdata.setup(this);
    	    	
        // Must be set before any command runs, because every reply that uses Prefix triggers
        // Prefix's first read of the config through getInstance.
        instance = this;
    	saveDefaultConfig();
    	getServer().getPluginManager().registerEvents(this, this);
    	getServer().getPluginManager().registerEvents(new JoinItems(), this);
    	getServer().getPluginManager().registerEvents(new HidePlayers(), this);
    	getServer().getPluginManager().registerEvents(new GadgetsGUI(), this);
    	getServer().getPluginManager().registerEvents(new TrailsGUI(), this);
    	getServer().getPluginManager().registerEvents(new DoubleJump(), this);
    	getServer().getPluginManager().registerEvents(new HubRules(), this);
    	getServer().getPluginManager().registerEvents(new CannonShoot(), this);
    	getServer().getPluginManager().registerEvents(new Chat(), this);
    	getServer().getPluginManager().registerEvents(new HubClick(), this);
    	getServer().getPluginManager().registerEvents(new Join(), this);
    	getServer().getPluginManager().registerEvents(new Fire(), this);
    	
    	saveDefaultConfig();
    	
    	// Each enable replaces these maps with fresh empty ones, so no cooldown survives a plugin
    	// reload.
    	CannonShoot.cooldown = new HashMap<>();
    	CannonShoot.cooldownTask = new HashMap<>();
    	
    	Fire.fireCooldown = new HashMap<>();
    	Fire.fireTask = new HashMap<>();
    }
    
    
    
    
       
    
	public void onDisable(){
    	
    }

    public ArrayList<String> lava = new ArrayList<String>();
    public ArrayList<String> emerald = new ArrayList<String>();
    public ArrayList<String> enchant = new ArrayList<String>();
    public ArrayList<String> redstone = new ArrayList<String>();
    public ArrayList<String> note = new ArrayList<String>();
    public ArrayList<String> swirls = new ArrayList<String>();
    public ArrayList<String> heart = new ArrayList<String>();
    public ArrayList<String> slime = new ArrayList<String>();
    public ArrayList<String> snow = new ArrayList<String>();
    public ArrayList<String> balloon = new ArrayList<String>(); 
    /**
     * Holds owner names. follow removes the owner's name here when the owner goes offline.
     */
    public ArrayList<String> pets = new ArrayList<String>();
    
    
    /**
     * Every path returns true, so Bukkit never prints the command's usage text. The deprecation
     * warning that is suppressed comes from the name lookup Bukkit.getPlayer(String).
     */
    @SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	// Every command acts on the player who runs it, so the console gets no further.
    	if(!(sender instanceof Player)){
    		sender.sendMessage(Prefix.prefix + " Only players can use this command!");
    		return true;
    	}
    	Player p = (Player) sender;
    	// These three are filled from the config only inside the toggle and check branches.
    	String tabToggle = "";
    	
    	String titleToggle = "";
    	String motdToggle = "";
    	
    	
    	
    	
    	if(cmd.getName().equalsIgnoreCase("sethub")){
    		if(!p.hasPermission("hub.set")){
    			p.sendMessage(Prefix.permission);
    			
    			return true;
    		} else {
    			// Only the world name and the block coordinates are saved, and each coordinate is
    			// floored: X 10.7 is stored as 10, and -3.2 as -4. Yaw and pitch are not kept.
    			Serverdata.getlocations().set("hub.w", p.getWorld().getName());
    			Serverdata.getlocations().set("hub.X",p.getLocation().getBlockX());
    			Serverdata.getlocations().set("hub.Y",p.getLocation().getBlockY());
    			Serverdata.getlocations().set("hub.Z",p.getLocation().getBlockZ());
    			Serverdata.savelocations();
    			p.sendMessage(Prefix.prefix + " You have set the server hub!");
    		}
    	} else if(cmd.getName().equalsIgnoreCase("hub")){
    		
    		String world = Serverdata.getlocations().getString("hub.w");
    		// There is no hub until /sethub has run, and a stored world may not be loaded.
    		World w = world == null ? null : Bukkit.getServer().getWorld(world);
    		if(w == null){
    			p.sendMessage(Prefix.prefix + " Sorry but the server hub can't be found!");
    			return true;
    		}
    		// The stored whole numbers come back as doubles, so the player lands on the block's
    		// corner (10.0, not 10.5) and faces the default direction.
    		double x =Serverdata.getlocations().getDouble("hub.X");
    		double y = Serverdata.getlocations().getDouble("hub.Y");
    		double z =Serverdata.getlocations().getDouble("hub.Z");
    		
    		p.teleport(new Location(w,x,y,z));		
			// The flames are shown to p here and once more inside the loop below.
			p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
			p.getPlayer().playEffect(p.getPlayer().getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
			
			// Player.playEffect shows the effect only to that one player, so this loop is what
			// lets every online player see flames at p's new spot.
			for(Player player : Bukkit.getOnlinePlayers()){
			player.getPlayer().playEffect(p.getPlayer().getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
			}
			
    		
    	} else if(cmd.getName().equalsIgnoreCase("set")){
    		
    		
    		
    			// The single permission hub.motd.set covers all five subcommands. An unknown
    			// subcommand matches no branch and sends no reply.
    			if(p.hasPermission("hub.motd.set")){
    				if(args.length == 0){
    					p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "Give a sub command!");
    					p.sendMessage(ChatColor.GOLD + "/set motd <msg>");
    					p.sendMessage(ChatColor.GOLD + "/set tabtop <msg>");
    					p.sendMessage(ChatColor.GOLD + "/set tabbottom <msg>");
    					p.sendMessage(ChatColor.GOLD + "/set titletop <msg>  - This is send when the player joins");
    					p.sendMessage(ChatColor.GOLD + "/set titlebottom <msg> - This is send when the player joins");
    					
    					
    				} else if(args[0].equalsIgnoreCase("motd")){
    					if(args.length < 2 || args[1].length() == 0){
       						p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "Please give a msg for the MOTD");
       						p.sendMessage(ChatColor.GOLD + "/set motd <msg>");
       					
       					} else {
       						// Joins the words from index 1 onward, with a space after each one.
       						// For example, "/set motd &aHello world" stores "&aHello world " with
       						// a trailing space. The text is read back from the config and the '&'
       						// codes are translated, so the confirmation shows exactly what was
       						// stored.
       						String arg = "";
       						for (int i = 1; i != args.length; i++) {
    						    arg += args[i] + " ";
       						}
    						getConfig().set("motd", arg);
    						saveConfig();
        					String config = (String) getConfig().get("motd");
        					String motd = ChatColor.translateAlternateColorCodes('&', config);
       						p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "You have set the MOTD as!");
       						p.sendMessage(motd);
       					}

    				} else if(args[0].equalsIgnoreCase("tabtop")){
    					


   						// This branch has no check for a missing message, so "/set tabtop" with
   						// nothing after it stores an empty string.
   						String arg = "";
   						for (int i = 1; i != args.length; i++) {
						    arg += args[i] + " ";
   						}
						getConfig().set("tabtop", arg);
						saveConfig();
    					String config = (String) getConfig().get("tabtop");
    					String tabtop = ChatColor.translateAlternateColorCodes('&', config);
   						p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "You have set the top tab message as:");
   						p.sendMessage(tabtop);
   						p.sendMessage(Prefix.prefix + " now please do /set tabbottom <msg>");
   						
   						
       					
       						

    				}  else if (args[0].equalsIgnoreCase("tabbottom")){
       							String arg = "";
       							for (int i = 1; i != args.length; i++) {
    							    arg += args[i] + " ";
       							}
    							getConfig().set("tabbottom", arg);
    							saveConfig();
        						String config = (String) getConfig().get("tabbottom");
        						String tabbottom = ChatColor.translateAlternateColorCodes('&', config);
           						p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "You have set the bottom tab message as:");
           						p.sendMessage(tabbottom);
    				} else if (args[0].equalsIgnoreCase("titletop")){
    					
    					String arg = "";
    					for (int i = 1; i != args.length; i++) {
    						arg += args[i] + " ";
    					}
    					getConfig().set("titletop", arg);
    					saveConfig();
    					String config = (String) getConfig().get("titletop");
    					String titletop = ChatColor.translateAlternateColorCodes('&', config);
    					p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "You have set the top title message as:");
    					p.sendMessage(titletop);
    					p.sendMessage(Prefix.prefix + " now please do /set titlebottom <msg>");
    						
    				} else if (args[0].equalsIgnoreCase("titlebottom")){
    					
    					String arg = "";
    					for (int i = 1; i != args.length; i++) {
    						arg += args[i] + " ";
    					}
    					getConfig().set("titlebottom", arg);
    					saveConfig();
    					String config = (String) getConfig().get("titlebottom");
    					String titlebottom = ChatColor.translateAlternateColorCodes('&', config);
    					p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "You have set the bottom title message as:");
    					p.sendMessage(titlebottom);
    						
   				} 
    			
   			} else {
   				p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "Sorry you don't have permission to do this!");
   			}
       			
    		
    	}  else if(cmd.getName().equalsIgnoreCase("toggle")){
    		
    		// This uses a different permission node from /set, so one player can hold either right
    		// without the other.
    		if(p.hasPermission("motd.toggle")){
    			
    			if(args.length == 0){
    				p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "Give a sub command!");
    				p.sendMessage(ChatColor.GOLD + "/toggle motd");
    				p.sendMessage(ChatColor.GOLD + "/toggle tab");
    				p.sendMessage(ChatColor.GOLD + "/toggle title");
    					
    			} else if(args[0].equalsIgnoreCase("motd")){
    				// The flag is kept as a string. "true" in any letter case flips to "false",
    				// and any other value becomes "true". The key has to exist in the config,
    				// because the value is read and compared directly.
    				motdToggle = (String) getConfig().get("motdtoggle");
    				if(motdToggle.equalsIgnoreCase("true")){	
    					getConfig().set("motdtoggle", "false");
    					p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "The MOTD was toggled off");
    					saveConfig();
    				} else {
    					getConfig().set("motdtoggle", "true");
    					p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "The MOTD was toggled on");
    					saveConfig();
    				}
    			} else if(args[0].equalsIgnoreCase("tab")){
    				tabToggle = (String) getConfig().get("tabtoggle");
    				if(tabToggle.equalsIgnoreCase("true")){	
    					getConfig().set("tabtoggle", "false");
    					p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "The tab messages were toggled off");
    					saveConfig();
    				} else {
    					getConfig().set("tabtoggle", "true");
    					p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "The tab messages were toggled on");
    					saveConfig();
    						
    				}
    				
    			} else if(args[0].equalsIgnoreCase("title")){
    				titleToggle = (String) getConfig().get("titletoggle");
					if(titleToggle.equalsIgnoreCase("true")){	
						getConfig().set("titletoggle", "false");
						p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "The title messages were toggled off");
						saveConfig();
   					} else {
   						getConfig().set("titletoggle", "true");
   						p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "The title messages were toggled on");
   						saveConfig();
    						
				}
			}
    		} else {
    			p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "Sorry you don't have permission to do this!");
    		}
    	} else if(cmd.getName().equalsIgnoreCase("check")){
    		
    		
    		
    		
    		// check has no permission test. It needs all three toggle keys to be present in the
    		// config.
    		titleToggle = (String) getConfig().get("titletoggle");
    		tabToggle = (String) getConfig().get("tabtoggle");
    		motdToggle = (String) getConfig().get("motdtoggle");
    		// Fourteen blank lines push earlier chat up, out of the way of the summary. Six more
    		// blank lines follow it.
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(ChatColor.RED + "MOTD: " + ChatColor.GREEN + "Here is the following toggles:");
    		p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH +"=====================================================");
    		if(motdToggle.equalsIgnoreCase("true")){
    			p.sendMessage(ChatColor.GOLD + "MOTD:      " + ChatColor.GREEN + "True");
    		
			} else {
				p.sendMessage(ChatColor.GOLD + "MOTD:      " + ChatColor.RED + "False");
				
			}
    			
   			if(tabToggle.equalsIgnoreCase("true")){
   				p.sendMessage(ChatColor.GOLD + "Tab MSG: " + ChatColor.GREEN + "True");
   					
   			} else {
   				p.sendMessage(ChatColor.GOLD + "Tab MSG: " + ChatColor.RED + "False");
   					
   			}
    			
			if(titleToggle.equalsIgnoreCase("true")){
   				p.sendMessage(ChatColor.GOLD + "Title's:    " + ChatColor.GREEN + "True");	
   			} else {
   				p.sendMessage(ChatColor.GOLD + "Title's:    " + ChatColor.RED + "False");
    		}
			p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH +"=====================================================");
	  		p.sendMessage(" ");
   			p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
    		p.sendMessage(" ");
   			
    		
    		
    	} else if(cmd.getName().equalsIgnoreCase("create")){
    	
    			
			if(p.hasPermission("clan.create")){
				if(args.length == 0){
					p.sendMessage(Prefix.prefix + " You need to give a clan name!");
					return true;
				}
				// Clan names are top-level keys in the clan store, so the existence check is an
				// exact match on the name as typed.
				if(clans.getClans().contains(args[0])){
					p.sendMessage(Prefix.prefix + "Sorry but this is already a clan!");
					return true;
				}
				// The player's record must already hold a clanName. Only the value "noClan" means
				// the player is free to found a clan.
				if(!settingsp.getplayer().getString(p.getUniqueId()+".clanName").equalsIgnoreCase("noClan")){
					p.sendMessage(Prefix.prefix+ "You need to leave your current clan with /clan leave");
					return true;
				}
				// A new clan gets only its leader's UUID and name. It has no open flag, and /clan
				// join treats a missing flag as open.
				clans.getClans().set(args[0]+".leaderUUID", p.getUniqueId().toString());
				clans.getClans().set(args[0]+".leaderName", p.getName() );
				clans.saveclans();
				settingsp.getplayer().set(p.getUniqueId()+".clanName", args[0]);
				settingsp.saveplayer();
				p.sendMessage(Prefix.prefix + " You have made a clan called : " + args[0]);
			} else {
				p.sendMessage(Prefix.permission);
			}
			
    	} else if(cmd.getName().equalsIgnoreCase("clan")){
    		// None of the clan subcommands checks a permission; the leader-only actions check
    		// leadership instead.
    		if(args.length == 0){
				p.sendMessage(Prefix.prefix+ "Please give the sub-commands!");
				p.sendMessage(ChatColor.GRAY + "/clan invite");
				p.sendMessage(ChatColor.GRAY + "/clan join");
				p.sendMessage(ChatColor.GRAY + "/clan leave");
				p.sendMessage(ChatColor.GRAY + "/clan close");
				p.sendMessage(ChatColor.GRAY + "/clan open");
				p.sendMessage(ChatColor.GRAY + "/clan shutdown");
				return true;
			}
			if(args[0].equalsIgnoreCase("invite")){
				if(args.length == 1){
					p.sendMessage(Prefix.prefix+ "Please give a player name /clan invite <PlayerName>");
					return true;
				}
				String player = args[1];
				// Matches an online player by name and returns null when no one online matches.
				Player p1 = Bukkit.getPlayer(player);
				if(p1 == null){
					p.sendMessage(Prefix.prefix+ "Sorry but the player " + player + " is not online!");
					return true;
				}
				if(settingsp.getplayer().getString(p.getUniqueId()+".clanName").equalsIgnoreCase("noClan")){
					p.sendMessage(Prefix.prefix+ " You are not in a clan!");
					return true;
				}
				// Copies the inviter's clan name onto the invitee's invite key. A later invite
				// from any clan overwrites an earlier one, because only one invite is kept per
				// player.
				settingsp.getplayer().set(p1.getUniqueId()+".invite", settingsp.getplayer().get(p.getUniqueId()+".clanName"));
				settingsp.saveplayer();
				p1.sendMessage(Prefix.prefix+"You have been invited to join the " + settingsp.getplayer().getString(p.getUniqueId()+".clanName"));
					
					
			} else if(args[0].equalsIgnoreCase("join")){
				// Only an invite to a clan that still exists counts.
				String invite = settingsp.getplayer().getString(p.getUniqueId()+".invite");
				if(invite == null || !clans.getClans().contains(invite)){
					p.sendMessage(Prefix.prefix+ " You have no clan invite!");
					return true;
				}
				if(!settingsp.getplayer().getString(p.getUniqueId()+".clanName").equalsIgnoreCase("noClan")){
					p.sendMessage(Prefix.prefix+ "You need to leave your current clan with /clan leave");
					return true;
				}
				// Only an explicit "false" blocks joining, so clans with no open flag let invited
				// players in.
				if("false".equalsIgnoreCase(clans.getClans().getString(invite+".open"))){
					p.sendMessage(Prefix.prefix+ " Sorry but the clan " + invite + " is closed!");
					return true;
				}
				settingsp.getplayer().set(p.getUniqueId()+".clanName", invite);
				// Clearing the invite after joining means the same invite cannot be used again
				// after a later /clan leave.
				settingsp.getplayer().set(p.getUniqueId()+".invite", null);
				settingsp.saveplayer();
				p.sendMessage(Prefix.prefix+ " You have joined the clan " + invite);
			} else if(args[0].equalsIgnoreCase("leave")){
				if(settingsp.getplayer().getString(p.getUniqueId()+".clanName").equalsIgnoreCase("noClan")){
					p.sendMessage(Prefix.prefix+ " You are not in a clan!");
					return true;
				}
				// Only the player's record changes. The clan entry, including its leader fields,
				// stays in the clan store even when the leader leaves.
				settingsp.getplayer().set(p.getUniqueId()+".clanName", "noClan");
				settingsp.saveplayer();
				p.sendMessage(Prefix.prefix+ " You have left your clan");
			} else if(args[0].equalsIgnoreCase("close") || args[0].equalsIgnoreCase("open") || args[0].equalsIgnoreCase("shutdown")){
				// Only the leader that /create stored may close, open or shut down the clan.
				String clan = settingsp.getplayer().getString(p.getUniqueId()+".clanName");
				// A player with no clan looks up the leader of a clan named "noClan". /create
				// writes no such entry for that player, so the comparison fails and the player is
				// refused.
				if(!p.getUniqueId().toString().equals(clans.getClans().getString(clan+".leaderUUID"))){
					p.sendMessage(Prefix.prefix+ " Only the leader of your clan can do this!");
					return true;
				}
				if(args[0].equalsIgnoreCase("shutdown")){
					// Every player record in the clan goes back to "noClan" before the clan is
					// deleted.
					for(String uuid : settingsp.getplayer().getKeys(false)){
						if(clan.equals(settingsp.getplayer().getString(uuid+".clanName"))){
							settingsp.getplayer().set(uuid+".clanName", "noClan");
						}
					}
					settingsp.saveplayer();
					// Setting the clan's path to null drops its whole section, leader fields and
					// open flag included. Any invites still pointing at the clan stop working,
					// because join checks that the clan exists.
					clans.getClans().set(clan, null);
					clans.saveclans();
					p.sendMessage(Prefix.prefix+ " You have shut down the clan " + clan);
				} else {
					// Stored as the string "true" or "false", like the config's toggles. A clan with
					// no flag, as /create leaves it, is open.
					boolean open = args[0].equalsIgnoreCase("open");
					clans.getClans().set(clan+".open", open ? "true" : "false");
					clans.saveclans();
					p.sendMessage(Prefix.prefix+ " Your clan is now " + (open ? "open" : "closed"));
				}
			}
    		
    		
    		
    	}
    	
    	
    	
    	
	return true;	
    }
    
    /**
     * Each call starts its own repeating task that runs at once and then every 20 ticks. Calling
     * it twice for one pet runs two tasks. The pet's server handle must be an EntityInsentient,
     * otherwise the casts below throw.
     */
    public void follow(final Player player, final Entity pet){
    	new BukkitRunnable() {

    		
    		
            
    		@Override
    		public void run() {
            	// Stops the task once the pet has been removed or has died, so the task does not
            	// keep running against an entity that is gone.
            	if(!pet.isValid()){
            		cancel();
            		return;
            	}
            	// When the owner leaves, the task stops and the pet is removed so it does not stay
            	// in the world unowned, and the owner may pick a pet again.
            	if(!player.isOnline()){
            		cancel();
            		pet.remove();
            		pets.remove(player.getName());
            		return;
            	}
            	net.minecraft.server.v1_8_R3.Entity petObject = ((CraftEntity) pet).getHandle();
                Location loc = player.getLocation();
                // The target is a point one block off the owner in both +X and +Z. The other two
                // navigation calls run only when this first call returns a path.
                PathEntity path = ((EntityInsentient) petObject).getNavigation().a(loc.getX() + 1, loc.getY(), loc.getZ() + 1);
                
                if(path != null) 
                {
                	((EntityInsentient)petObject).getNavigation().a(path, 1D);
                    ((EntityInsentient)petObject).getNavigation().a(1D);
                }
                // The distance is cut down to a whole number, so 10.9 becomes 10 and causes no
                // teleport, while 11.2 becomes 11 and does. A teleport also needs the owner to be
                // standing on the ground.
                int distance = (int) loc.distance(pet.getLocation());
                if(distance > 10 && !pet.isDead() && player.isOnGround())
                {
                    pet.teleport(loc);
                }
            }
        }.runTaskTimer(this, 0L, 20L);
    }
    
    /**
     * Works like follow, but aims two blocks above the owner. When the owner goes offline it does
     * not change the pets list.
     */
    public void followBat(final Player player, final Entity pet){
    	new BukkitRunnable() {

    		
    		
            
    		@Override
    		public void run() {
            	if(!pet.isValid()){
            		cancel();
            		return;
            	}
            	if(!player.isOnline()){
            		cancel();
            		pet.remove();
            		return;
            	}
            	net.minecraft.server.v1_8_R3.Entity petObject = ((CraftEntity) pet).getHandle();
                // Adding two to Y moves both the path target and the teleport target to just above
                // the owner's head.
                Location loc = player.getLocation().add(0, 2, 0);
                PathEntity path = ((EntityInsentient) petObject).getNavigation().a(loc.getX() + 1, loc.getY(), loc.getZ() + 1);
                
                if(path != null) 
                {
                	((EntityInsentient)petObject).getNavigation().a(path, 1D);
                    ((EntityInsentient)petObject).getNavigation().a(1D);
                }
                int distance = (int) loc.distance(pet.getLocation());
                // Because the threshold is 1, the truncated distance only has to reach 2 for the
                // pet to snap back. At 1.9 the value becomes 1 and nothing happens; at 2.0 the pet
                // is teleported above the owner.
                if(distance > 1 && !pet.isDead() && player.isOnGround())
                {
                    pet.teleport(loc);
                }
            }
        }.runTaskTimer(this, 0L, 20L);
    }
     
     
     
   
}

/*
 * Rewrites each chat line as name and message, prefixed by the player's clan name unless the
 * stored value is the "noClan" marker.
 */
package Events;

import me.seltedex.Main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener{
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// The text goes into the format, so a '%' in it is doubled to stay plain text.
		String msg = e.getMessage().replace("%", "%%");
		
		e.setFormat(p.getName() + " §6» §7" + msg);
		
		// Read on every message from the player settings under the UUID plus ".clanName"; '&'
		// codes become colours and '%' is doubled just as it is for the message.
		String clanNoColor = (String) Main.settingsp.getplayer().get(p.getUniqueId() + ".clanName");
		String ClanColor = ChatColor.translateAlternateColorCodes('&', clanNoColor).replace("%", "%%");
		if(ClanColor.equalsIgnoreCase("noClan")) {
			 e.setFormat(p.getName() + " §6» §7" + msg);
		  }else {
			
			  e.setFormat(ClanColor + " §6» §7" + p.getName() + " §6» §7" + msg); 
		  }
			
		
	}

}

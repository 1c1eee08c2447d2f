/*
 * Seeds default settings, keyed by UUID in the player settings file, the first time a player
 * joins, then saves the file.
 */
package Events;

import me.seltedex.Main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join
implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // A player who already has an entry is left untouched, so their stored name and IP are not
        // refreshed on later joins.
        if (Main.settingsp.getplayer().contains(p.getUniqueId().toString())) {
            return;
        }
        Main.settingsp.getplayer().set(p.getUniqueId() + ".name", p.getName());
        // Stores the socket address's text form, which includes the port as well as the IP.
        Main.settingsp.getplayer().set(p.getUniqueId() + ".IP", p.getAddress().toString());
        Main.settingsp.getplayer().set(p.getUniqueId() + ".clanName", "noClan");
        Main.settingsp.getplayer().set(p.getUniqueId() + ".trails", "1");
        Main.settingsp.getplayer().set(p.getUniqueId() + ".doublejump", "1");
        Main.settingsp.getplayer().set(p.getUniqueId() + ".hide", "1");
        Main.settingsp.getplayer().set(p.getUniqueId() + ".chat", "1");
        Main.settingsp.saveplayer();
    }
}

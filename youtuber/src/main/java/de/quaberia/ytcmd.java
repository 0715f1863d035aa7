package de.quaberia;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Kommando, das Informationen zum Plugin im Spiel anzeigt.
 **/

public class ytcmd implements CommandExecutor {
	
	/**
	 * Only players get the info text; other senders get nothing.
	 */
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args){
		{if (sender instanceof Player){
			final Player p = (Player) sender;
			p.sendMessage("§7Danke das ihr das Plugin benutzt!");
			p.sendMessage("");
			p.sendMessage("§8Link zum Plugin:");
			p.sendMessage("§7https://plugins.example/resources/youtuber-command/");
			p.sendMessage("");
			p.sendMessage("§7Plugin by ExampleDev");
		  }
	     }
		// Returning true keeps Bukkit from showing the usage from plugin.yml.
		return true;
		}
}

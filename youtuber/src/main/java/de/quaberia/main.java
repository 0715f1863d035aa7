/*
 * Registers the ytcmd executor and seeds the config with default message texts, then saves them.
 * Any other command routed to this plugin sends the player a framed block of requirement lines
 * read from those config keys. Because the defaults are added in onEnable, getString falls back to
 * the default text when a key is missing from the file.
 */
package de.quaberia;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * YouTuber Kommando:
 * Zeigt die Voraussetzungen für den YouTuber- und Premium+-Rang an.
 **/

public class main extends JavaPlugin{
	
	public void onEnable() {
		// Commands named ytcmd go to the ytcmd executor, while other commands this plugin declares
		// fall through to onCommand below.
		getCommand("ytcmd").setExecutor(new ytcmd());
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("YouTuber-Abos", "§e500 §7aktive Abonnenten");
		getConfig().addDefault("YouTuber-Klicks", "§e150 §7Klicks Pro Video");
		getConfig().addDefault("Servervorstellung", "§7Du musst monatlich §e2 Videos§7 hochladen");
		getConfig().addDefault("PremiumPlus-Abos", "§e250 §7aktive Abonnenten");
		getConfig().addDefault("PremiumPlus-Klicks", "§e70 §7Klicks Pro Video");
		getConfig().addDefault("Voraussetzungengetroffen", "§7Falls du alle §eVoraussetzungen §7getroffen hast melde dich auf unserem §eTeamspeak§7:");
		getConfig().addDefault("Teamspeak", "§7Teamspeak: §eDeinServer.net");
		getConfig().addDefault("ExtraZeileP+", "§7Du solltest ein Vorbild für die Spieler sein");
		getConfig().addDefault("ExtraZeileYT", "§7Du solltest ein Vorbild für die Spieler sein");
		// With copyDefaults on, saving writes any default keys not yet in the file and leaves
		// existing values unchanged.
		saveConfig();
		
		System.out.println("§5YouTuber Kommando§7 |§a geladen.");
	}
	public void onDisable(){
		System.out.println("§5YouTuber Kommando§7 |§c entladen!");
	}
	
	/**
	 * The same block is shown for every command routed here, whatever the label or arguments.
	 */
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args){
		if (cmd.getName().equalsIgnoreCase("yt")) {
			cmd.getName().equalsIgnoreCase("youtuber");
		}
		{if (sender instanceof Player){
			final Player p = (Player) sender;
			p.sendMessage("§8» §7§m---------------§7[§5YouTuber§7]§7§m---------------§8 «");
			p.sendMessage("");
			p.sendMessage("§5YouTuber §7» " + getConfig().getString("YouTuber-Abos"));
			p.sendMessage("§5YouTuber §7» " + getConfig().getString("YouTuber-Klicks"));
			p.sendMessage("§5YouTuber §7» " + getConfig().getString("Servervorstellung"));
			p.sendMessage("§5YouTuber §7» " + getConfig().getString("ExtraZeileYT"));
			p.sendMessage("");
			p.sendMessage("§ePremium§c+ §7» " + getConfig().getString("PremiumPlus-Abos"));
			p.sendMessage("§ePremium§c+ §7» " + getConfig().getString("PremiumPlus-Klicks"));
			// The Servervorstellung text is shared by both the YouTuber and Premium+ sections.
			p.sendMessage("§ePremium§c+ §7» " + getConfig().getString("Servervorstellung"));
			p.sendMessage("§ePremium§c+ §7» " + getConfig().getString("ExtraZeileP+"));
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage(getConfig().getString("Voraussetzungengetroffen"));
			p.sendMessage("");
			p.sendMessage(getConfig().getString("Teamspeak"));
			p.sendMessage("");
			p.sendMessage("§8» §7§m---------------§7[§5YouTuber§7]§7§m---------------§8 «");
		}
	}
		// Returning true keeps Bukkit from showing the command's usage from plugin.yml.
		return true;
		}
}

/*
 * Blocks player commands whose first word has no help topic, sending a configurable
 * unknown-command message instead. On enable the plugin registers itself as an event listener,
 * makes sure config.yml exists and fills in default message texts. The unknowncommand command
 * reloads the configuration and confirms it to the sender. Every message is the MainPrefix text
 * followed by a message text, with '&' turned into '§' colour codes.
 */
package de.quaberia;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener, CommandExecutor {
	
	/**
	 * Taken at construction and used only in onEnable to add the default message values.
	 */
	FileConfiguration config = this.getConfig();
	
	
	
	@Override
	public void onDisable() {
		
		
	}

	@EventHandler
	public void onUnknown(PlayerCommandPreprocessEvent e) {
		if (!e.isCancelled()) {
			
			Player p = e.getPlayer();
			// Only the first space-separated word, slash included, is looked up and shown: "/spawn
			// home" becomes "/spawn".
			String msg = e.getMessage().split(" ")[0];
			HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(msg);
			// A missing help topic counts as an unknown command, and cancelling the event stops
			// the server from running it.
			if (topic == null) {
				String unkcmd = this.getConfig().getString("Message.UnknownCommand");
				String prefix = this.getConfig().getString("Message.MainPrefix");
				p.sendMessage(prefix.replace('&', '§') + unkcmd.replace('&', '§').replace("%cmd", msg));
				e.setCancelled(true);
			}
		}
	}
	@Override
	public void onEnable() {
		
		this.getServer().getPluginManager().registerEvents(this, this);
		File file = new File(this.getDataFolder(), "config.yml");
		if (!file.exists()) {
			try {
				file.getParentFile().mkdirs();
				file.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
				
			}
		}
		this.config.addDefault("Message.UnknownCommand", "&7Das Kommando&4 %cmd &7wurde nicht gefunden!");
		this.config.addDefault("Message.ConfigReload", "&cDie Configurationsdatei wurde soeben Reloaded!");
		this.config.addDefault("Message.MainPrefix", "&5SERVERNAME &8» ");
		this.config.addDefault("Message.No_Permissions", "&4Du brauchst die Permission 'UnknownCommand.Reload' um diesen Befehl zu nutzen");
		// With copyDefaults on, saveConfig writes any missing default keys to config.yml and keeps
		// existing values.
		this.config.options().copyDefaults(true);
		this.saveConfig();
		
	
	}


	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("unknowncommand")) {
			// A player needs UnknownCommand.Reload to reload, and both branches return right after
			// messaging them.
			if (sender instanceof Player) {
				Player p = (Player)sender;
				if(p.hasPermission("UnknownCommand.Reload")) {
					this.reloadConfig();
					String reloadcmd = this.getConfig().getString("Message.ConfigReload");
					String prefix = this.getConfig().getString("Message.MainPrefix");
					p.sendMessage(prefix.replace('&', '§') + reloadcmd.replace('&', '§'));
					return true;
					
				}else {
					String noperm = this.getConfig().getString("Message.No_Permissions");
					String prefix = this.getConfig().getString("Message.MainPrefix");
					p.sendMessage(prefix.replace('&', '§') + noperm.replace('&', '§'));
					return true;
				}
			}else if(sender instanceof ConsoleCommandSender) {
				this.reloadConfig();				
			}else {
				return true;
			}
			String reloadcmd = this.getConfig().getString("Message.ConfigReload");
			String prefix = this.getConfig().getString("Message.MainPrefix");
			Bukkit.getServer().getConsoleSender().sendMessage(prefix.replace('&', '§') + reloadcmd.replace('&', '§'));
		}
		return true;
	}
}

package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin implements CommandExecutor {
	/** Set by the server before the constructor runs, as Bukkit does. */
	public static File loading;
	public final Map<String, Command> commands = new HashMap<>();
	private final File dataFolder = loading;
	private FileConfiguration config;

	{
		reloadConfig();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	/**
	 * Bukkit also loads a config.yml bundled in the jar as defaults, and this stub does not.
	 */
	public void reloadConfig() {
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveConfig() {
		getConfig().save();
	}
}

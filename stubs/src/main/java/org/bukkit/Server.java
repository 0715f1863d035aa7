/*
 * Unlike Bukkit, @EventHandler methods are found at dispatch time, and each public one gets the
 * event whatever its parameter type, where Bukkit calls only handlers whose parameter accepts the
 * event.
 */
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Minecraft server and Bukkit's Server, with a console. */
public class Server {
	private final Map<String, Command> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Player player = new Player();

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		for (String arg : args) {
			server.load(new File(arg));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			if (line.matches("(de)?op")) {
				server.player.op = line.equals("op");
			} else if (line.startsWith("/")) {
				server.chat(line);
			} else {
				server.run(server.getConsoleSender(), line);
			}
		}
		server.plugins.forEach(JavaPlugin::onDisable);
	}

	/** The data folder is the plug-in's name beside the jar. */
	@SuppressWarnings("unchecked")
	private void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin.loading = new File(file.getParentFile(), (String) yml.get("name"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((name, entry) -> {
			Command command = new Command(name, plugin);
			plugin.commands.put(name, command);
			commands.put(name.toLowerCase(), command);
			for (String alias : entry.getOrDefault("aliases", List.of())) {
				commands.put(alias.toLowerCase(), command);
			}
		});
		plugins.add(plugin);
		plugin.onEnable();
	}

	private void chat(String line) throws Exception {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					method.invoke(listener, event);
				}
			}
		}
		if (!event.isCancelled()) {
			run(player, line.substring(1));
		}
	}

	private void run(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plug-in argument is ignored here.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public Server getHelpMap() {
		return this;
	}

	public HelpTopic getHelpTopic(String name) {
		// Only commands from loaded plug-ins have topics here, while Bukkit's help map also holds
		// built-in commands.
		return commands.containsKey(name.substring(1).toLowerCase()) ? new HelpTopic() : null;
	}

	public ConsoleCommandSender getConsoleSender() {
		return new ConsoleCommandSender();
	}
}

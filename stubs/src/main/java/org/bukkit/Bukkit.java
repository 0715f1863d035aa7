package org.bukkit;

/** Stand-in for Bukkit's access to the server. */
public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}

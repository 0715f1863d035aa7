package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's player; only an operator has undeclared permissions. */
public class Player extends CommandSender {
	public boolean op;

	public boolean hasPermission(String name) {
		return op;
	}
}

package org.bukkit.command;

/** Stand-in for Bukkit's CommandSender: prints a message, marked with its receiver. */
public class CommandSender {
	public void sendMessage(String message) {
		System.out.println("[" + getClass().getSimpleName() + "] " + message);
	}
}

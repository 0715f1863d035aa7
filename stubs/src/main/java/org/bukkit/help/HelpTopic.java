package org.bukkit.help;

/** Stand-in for Bukkit's HelpTopic. */
public class HelpTopic {
}

/* Stand-in for the Bukkit server API (see README.md): only what MultiChat calls. */
package org.bukkit.command;

public interface CommandSender {

	boolean isOp();

	boolean hasPermission(String permission);

	void sendMessage(String message);
}

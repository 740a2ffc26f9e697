/* Stand-in for the Bukkit server API (see README.md): only what MultiChat calls. */
package org.bukkit.command;

public class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

/* Stand-in for the Bukkit server API (see README.md): only what MultiChat calls. */
package org.bukkit;

public class Location {
}

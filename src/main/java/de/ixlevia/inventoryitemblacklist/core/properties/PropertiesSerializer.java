/*
 * Converts a PropertiesSet to and from a UTF-8 text file: writeProperties rewrites the file from
 * the set's sections in order, and getProperties builds a set back line by line.
 */
package de.ixlevia.inventoryitemblacklist.core.properties;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/**
 * Plain UTF-8 text: the set's type on the first line, then "[section type]" lines, each followed by
 * its "key=value" entries. Keys may hold ':' (item ids), so '=' separates.
 */
public class PropertiesSerializer {

	public static void writeProperties(PropertiesSet set, String path) throws IOException {
		StringBuilder out = new StringBuilder(set.getType()).append('\n');
		for (PropertiesSection section : set.getProperties()) {
			out.append('[').append(section.getType()).append("]\n");
			for (Map.Entry<String, String> e : section.getEntries().entrySet()) {
				out.append(e.getKey()).append('=').append(e.getValue()).append('\n');
			}
		}
		Files.write(Paths.get(path), out.toString().getBytes(StandardCharsets.UTF_8));
	}

	public static PropertiesSet getProperties(String path) {
		try {
			List<String> lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
			// An empty file or a blank first line gives null, as does any read error such as a
			// missing file.
			if (lines.isEmpty() || lines.get(0).isEmpty()) {
				return null;
			}

			PropertiesSet set = new PropertiesSet(lines.get(0));
			PropertiesSection section = null;
			for (String line : lines.subList(1, lines.size())) {
				// Splits at the first '=', so "a=b=c" gives key "a" and value "b=c"; lines before
				// any header, without '=' or starting with it are skipped.
				int eq = line.indexOf('=');
				if (line.startsWith("[") && line.endsWith("]")) {
					section = new PropertiesSection(line.substring(1, line.length() - 1));
					set.addProperties(section);
				} else if (section != null && eq > 0) {
					section.addEntry(line.substring(0, eq), line.substring(eq + 1));
				}
			}
			return set;
		} catch (IOException e) {
			return null;
		}
	}

}

package Obronor;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter: folders, and files whose name ends with one of the suffixes (lower case,
 * with the leading dot).
 */
class suffixFilter extends FileFilter {
	private String[] suffixes;
	private String description;

	public suffixFilter(String[] suffixes, String description) {
		this.suffixes = suffixes;
		this.description = description;
	}

	public boolean accept(File f) {
		if (f.isDirectory()) return true;
		String name = f.getName().toLowerCase();
		for (int i = 0; i < suffixes.length; i++) {
			if (name.endsWith(suffixes[i])) return true;
		}
		return false;
	}

	public String getDescription() {
		return description;
	}
}

/*
 * Turns /proc/cpuinfo into key and value pairs. getCpuInfo reads the file and hands its lines to
 * parse, which works on any list of lines and so runs without the file. A read failure gives an
 * empty list instead of an exception.
 */
package com.jalmetra.info.device.model;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One "name : value" line of /proc/cpuinfo.
 */
public class CpuInfo {

	public String key, value;

	public CpuInfo(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public static List<CpuInfo> getCpuInfo() {
		try {
			return parse(Files.readAllLines(Paths.get("/proc/cpuinfo")));
		} catch (IOException e) {
			return new ArrayList<>();
		}
	}

	/** One item per line with a colon: the name in lower case with underscores, and the value. */
	public static List<CpuInfo> parse(List<String> lines) {
		List<CpuInfo> items = new ArrayList<>();
		for (String line : lines) {
			int colon = line.indexOf(':');
			if (colon >= 0) {
				// Only the first colon splits the line, so a value may hold more colons. For
				// example, "model name : ARMv8" becomes key model_name and value ARMv8. Lines
				// without a colon are skipped.
				items.add(new CpuInfo(line.substring(0, colon).trim().toLowerCase(Locale.US).replace(' ', '_'),
						line.substring(colon + 1).trim()));
			}
		}
		return items;
	}
}

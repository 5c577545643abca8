package com.torrerio.data.conversion;

import java.util.ArrayList;

/**
 * The import settings a DataImport runs, in order.
 */
public class ImportSettings {
	/**
	 * Settings keep their insertion order; add() does not reject null or the same setting added
	 * twice.
	 */
	private final ArrayList<ImportSetting> items = new ArrayList<ImportSetting>();

	public int getCount() {
		return items.size();
	}

	public ImportSetting get(int index) {
		return items.get(index);
	}

	/**
	 * Adds a setting and returns its index.
	 */
	public int add(ImportSetting importSetting) {
		items.add(importSetting);
		return items.size() - 1;
	}
}

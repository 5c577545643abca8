/*
 * Forwards native history handles to EditHistory.createInstance; the private constructor blocks
 * instances of this subclass.
 */
package com.torrerio.ui;

import com.torrerio.data.EditHistory;

//@formatter:off
//
//	Internal 类，非公开。
//
class InternalEditHistory extends EditHistory {

	private InternalEditHistory() {

	}

	public static final EditHistory createInstance(long historyHandle) {
		return EditHistory.createInstance(historyHandle);
	}
}

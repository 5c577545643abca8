/*
 * Forwards to Environment.InternalLoadWrapJ through a subclass whose private constructor blocks
 * instances.
 */
package com.torrerio.ui;

import com.torrerio.data.Environment;

//@formatter:off
//
//	Internal 类，非公开。
//
class InternalEnvironment extends Environment {

	private InternalEnvironment() {
	}

	public static void LoadWrapJ() {
		Environment.InternalLoadWrapJ();
	}

}

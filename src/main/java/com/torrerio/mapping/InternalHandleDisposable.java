/*
 * Extends com.torrerio.data.InternalHandleDisposable under the same simple name, so subclasses in
 * this package can set the disposable flag on any object of that type.
 */
package com.torrerio.mapping;

abstract class InternalHandleDisposable extends
		com.torrerio.data.InternalHandleDisposable {

	protected InternalHandleDisposable() {
	}

	protected static void setIsDisposable(
			com.torrerio.data.InternalHandleDisposable disposable, boolean value) {
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(disposable, value);
	}

}

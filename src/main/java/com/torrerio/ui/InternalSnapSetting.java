package com.torrerio.ui;

import com.torrerio.mapping.SnapSetting;

//@formatter:off
//
//	Internal 类，非公开。
//
class InternalSnapSetting extends SnapSetting {

	private InternalSnapSetting() {

	}

	public static final SnapSetting createInstance(long snapSettingHandle) {
		return SnapSetting.creatInstance(snapSettingHandle);
	}

	public static final void clearHandle(SnapSetting internalHandleInterface) {
		SnapSetting.clearHandle(internalHandleInterface);
	}

}

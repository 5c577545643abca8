package com.torrerio.services;

import com.torrerio.data.Environment;
import com.torrerio.data.License;

/**
 * The licence the services check before they start: connect(ProductType) and verify() of the
 * data licence, both returning 0 when the licence is valid.
 */
class InternalLicense extends License {
    static {
        // 加载核心动态库（License的本地方法在其中）
        Environment.LoadWrapJ();
    }
}

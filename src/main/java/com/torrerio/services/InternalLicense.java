package com.torrerio.services;

import com.torrerio.data.Environment;
import com.torrerio.data.License;
import com.torrerio.data.ProductType;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;

/**
 * The licence the services check before they start: connect(ProductType) and verify() of the
 * data licence, both returning 0 when the licence is valid.
 */
class InternalLicense extends License {
    static {
        // 加载核心动态库（License的本地方法在其中）
        Environment.LoadWrapJ();
    }

    /**
     * The check of the map, data, spatial analysis and network analysis services: returns true as
     * soon as one server edition both connects and verifies; an edition whose connect fails is not
     * verified. Returns false when none of the three passes.
     */
    static boolean checkServerEditions() {
        boolean result = false;
        InternalLicense lic = new InternalLicense();
        Logger.debug(new ResourceManager("com.torrerio.services.service")
                .getMessage("ClusterService.checkLicsences.beginCheck"),
                LogType.FILE, "ClusterService");
        ProductType[] types = { ProductType.ISERVER_STANDARD,
                ProductType.ISERVER_PROFESSIONAL, ProductType.ISERVER_ENTERPRISE };
        // accept the first product edition whose license connects and verifies
        for (ProductType type : types) {
            if (lic.connect(type) == 0 && lic.verify() == 0) {
                result = true;
                break;
            }
        }
        return result;
    }
}

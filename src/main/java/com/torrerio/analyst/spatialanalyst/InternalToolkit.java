/*
 * Re-exposes three static Toolkit helpers to this package, unchanged except for the shape of their
 * arguments.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkit extends Toolkit {

  public InternalToolkit() {
    super();
  }
  
  protected static boolean isDirectoryExisted(String dir) {
	  return Toolkit.isDirectoryExisted(dir);
  }

  protected static License verifyLicense(ArrayList<ProductType> productList) {
    return Toolkit.verifyLicense(productList);
  }

  protected static ArrayList<ProductType> managerProducts(ProductType ... productList){
    // Arrays.asList gives a fixed-size view, so the products are copied into a new ArrayList, in
    // call order, before Toolkit sees them.
    return Toolkit.managerProducts(new ArrayList<ProductType>(java.util.Arrays.asList(productList)));
  }
    
}

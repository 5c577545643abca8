package com.torrerio.data.edu.util;

/**
 * Lists the product types a license can be requested for. Each constant carries the id that apply
 * sends as productId.
 */
public enum EduProductType {
    ISERVER("10009"),
    IPORTAL("20009"),
    IMANAGER("30009"),
    IEDGE("40009"),
    IDESKTOP("50009"),
    IOBJECTS("60009");


      private String id;

      private EduProductType(String id) {
        this.id = id;
      }


      public String getId() {
        return id;
      }
}

/*
 * Lists product constants, each pairing a display name with an integer product id, read through
 * getName and getProductId.
 */
package com.torrerio.bslicense;

/**
 * 超图软件产品名称
 */
public enum SupermapProductType {
	ISERVER("SuperMap iServer",10009),
	IPORTAL("SuperMap iPortal",20009),
	IMANAGER("SuperMap iManager",30009),
	IEDGE("SuperMap iEdge",40009),
	IOBJECTS("SuperMap iObjects",60009),
	IOBJECTSSPARK("SuperMap iObjects Spark",61009),
	IOBJECTPYTHON("SuperMap iObjects Python",62009),
	IDESKTOPNET("SuperMap iDesktop .NET",50009),
	IDESKTOPJAVA("SuperMap iDesktop Java",51009),
	IMOBILEANDROID("SuperMap iMobile Android",70009),
	IMOBILEIOS("SuperMap iMobile iOS",71009),
	ITABLETANDROID("SuperMap iTablet Android",72010),
	DBSERVER("SuperMap DB Server",80009),
    DBCLIENT("SuperMap DB Client",81009),
    DBENGINE("SuperMap DB Engine",82009),
    MOBJECTC("SuperMap mObjects C++",90009),
    MOBJECTJAVA("SuperMap mObjects Java",91009),
    MDESKTOPX("SuperMap mDesktopX",100009),
    ITABLETIOS("SuperMap iTablet iOS",73010),
    SCENE_SDKS("SuperMap Scene SDKs",110010),
    GAF("SuperMap GAF",120010),
    LAMP("SuperMap LAMP",130010),
    CIM("SuperMap CIM",140010),
    /**
     * ALL carries -1 as its id, outside the positive ids that every other constant uses.
     */
    ALL("ALL",-1);


	private String name;

	private int productId;

	/**
	 * Constants are built only through this constructor, and neither field has a setter, so each
	 * name and id pair stays as listed.
	 */
	SupermapProductType(String name,int productId){
		this.name = name;
		this.productId = productId;
	}

	public String getName() {
		return name;
	}
	
	public int getProductId() {
		return productId;
	}

}

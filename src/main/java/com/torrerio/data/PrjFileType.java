package com.torrerio.data;

/**
 * Kind of projection file that PrjCoordSys.fromFile reads. Only the kind its callers use is
 * defined; the value is numbered plainly.
 */
public final class PrjFileType extends Enum {

	private PrjFileType(int value, int ugcValue) {
		// getUGCValue of this constant is the number fromFile passes to jni_FromFile.
		super(value, ugcValue);
	}

	/**
	 * A .prj file holding the coordinate system as WKT text.
	 */
	public static final PrjFileType ESRI = new PrjFileType(1, 1);
}

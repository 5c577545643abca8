/*
 * Declares the native entry points for an off-screen image held by a long handle: create, resize,
 * copy pixels into an int array and delete. It also declares symbol lookup and the drawing of
 * fill, line and marker symbols into that image. The private constructor keeps the class from
 * being instantiated.
 */
package com.torrerio.ui;

class BufferImageNative
{
	private BufferImageNative()
	{

		
	}
	
	public static native long jni_New(int pWidth,int pHeight);
	
	public static native void jni_Delete(long pImage);
	
	public static native void jni_Resize(long pImage,int pWidth,int pHeight);
	
	public static native void jni_GetImage(long pImage,int[] pBuffer);
	
	public static native int jni_GetSymbolItemIndex(long pUGCwksPtr, int ugcType, int SymbolID);
	
	public static native boolean jni_DrawFillSymbol(long pImage, long pUGCwksPtr, long pUGCStyle, double[] lpUGCPnts,double[] lpUGCParts);
	
	public static native boolean jni_DrawLineSymbol(long pImage, long pUGCwksPtr, long pUGCStyle, double[] lpUGCPnts,double[] lpUGCParts);
	
	public static native boolean jni_DrawMarkerSymbol(long pImage, long pUGCwksPtr, long pUGCStyle,  double pX,  double pY);
	
	public static native double jni_GetSymbolDefaultSize(long pUGCwksPtr,int markerSymbolID);
	
}

/*
 * Wraps a native three-dimensional marker symbol built from a thumbnail image and a GeoModel, and
 * reaches it through handles passed to SymbolMarker3DNative. Images cross that boundary as int
 * arrays of ARGB pixels stored bottom row first, and getThumbnail reverses the rows on the way
 * back. The public methods that use the native symbol first check that dispose has not cleared the
 * handle. Where another object's handle is handed to native code, that object is touched after the
 * call so it stays referenced until the call returns. The two-dimensional draw overloads do
 * nothing and report false.
 */
package com.torrerio.data;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class SymbolMarker3D extends Symbol {
	/**
	 * Wraps a handle owned elsewhere; the false flag leaves it undisposable, so dispose on such an
	 * instance throws UnsupportedOperationException.
	 */
	SymbolMarker3D(long handle) {
		setHandle(handle,false);
	}
	
	/**
	 * 构造函数
	 * @param thumbnail
	 * @param model
	 */
	public SymbolMarker3D(BufferedImage thumbnail, GeoModel model){
		// A null thumbnail, or a null model at model.getHandle(), throws NullPointerException
		// before any native object exists.
		int width = thumbnail.getWidth();
		int height = thumbnail.getHeight();
		
		// Pixels are packed row-major from the bottom row up: for a 4x3 image, pixel (x=2, y=1)
		// lands at index (3-1-1)*4+2 = 6.
		int[] imageData = new int[width*height];
				for(int i =0; i<height; i++){
					for(int j=0; j<width; j++){
						imageData[i*width +j]= thumbnail.getRGB(j,height-i-1);
					}
				}
		long marker = SymbolMarker3DNative.jni_New3(imageData,model.getHandle(),width,height);
		// The true flag marks the new native marker as owned by this instance, so dispose will
		// delete it.
		setHandle(marker,true);
		// Runs after jni_New3 so that model is still referenced while the native call uses its
		// handle.
		model.makeSureNativeObjectLive();
	}
	
	public SymbolMarker3D(SymbolMarker3D symbolMarker3D) {
		if(null == symbolMarker3D) {
			/* java.lang.NullPointerException */
			String message = InternalResource.loadString("symbolMarker3D",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// This check runs after the null check above and rejects a source whose handle was cleared
		// by dispose.
		long oldHandle = InternalHandleDisposable.getHandle(symbolMarker3D);
		if(0 == oldHandle) {
			/* java.lang.IllegalArgumentException */
			String message = InternalResource.loadString("symbolMarker3D",
							"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// 若存在关联的符号库，将其句柄一并传给本地层
		SymbolLibrary lib = symbolMarker3D.getLibrary();
		// Zero is passed to jni_Clone when the source symbol belongs to no library.
		long libraryHandle = 0;
		if (lib != null) {
			libraryHandle = InternalHandle.getHandle(lib);
		}
		long handle = SymbolMarker3DNative.jni_Clone(oldHandle, libraryHandle);
		setHandle(handle, true);
		
		if (lib != null) {
			lib.makeSureNativeObjectLive();
		}
		
		symbolMarker3D.makeSureNativeObjectLive();
	}
	/**
	 * 设置纹理
	 * 
	 * @param image BufferedImage
	 */
	public void setThumbnail(BufferedImage image)
	{
		if(getHandle()==0)
		{
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("setThumnnail(image)", 
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}	
		// Uses the same bottom-row-first layout as the constructor, so an image set here comes
		// back upright from getThumbnail.
		int width = image.getWidth();
		int height = image.getHeight();
		int[]pixelData=new int[width*height];
		
		 for (int i=0;i<height;i++)
         {
            for (int j=0;j<width;j++)
            {
            	pixelData[i*width+j] = image.getRGB(j,height-i-1);		
            }
         }
		
	 	SymbolMarker3DNative.jni_SetImage(getHandle(),pixelData,width,height);

	}
	/**
	 * 获取纹理
	 * 
	 * @return BufferedImage
	 */
	public BufferedImage getThumbnail() {
		if(getHandle()==0)
		{
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("getThumnnail()", 
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}	
		// jni_GetImage writes the width into imageSize[0] and the height into imageSize[1].
		int[] imageSize=new int[2];
		int[] pixelData = SymbolMarker3DNative.jni_GetImage(getHandle(), imageSize);
		BufferedImage im = null;
		
		int width=imageSize[0];
		int height=imageSize[1];
		
		if(pixelData!=null && width>0 && height >0)
		{
			im = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			for (int i=0;i<height;i++)
     	    {
     	    	for (int j=0;j<width;j++)
     	    	{
     	    		// Reverses the bottom-up packing: with height 3, native row i=0 goes to image
     	    		// row y=2 and row i=2 goes to y=0.
     	    		im.setRGB(j,height-i-1,pixelData[i*width+j]);		
     	    	}
     	    }
		}

		return im;
	}

	/**
	 * 设置纹理
	 * 
	 * @param image
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setThumnnail(BufferedImage image) {
		// Behaves the same as setThumbnail and is kept under the old name.
		if (getHandle() == 0) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("setThumnnail(image)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int width = image.getWidth();
		int height = image.getHeight();
		int[] pixelData = new int[width * height];

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				pixelData[i * width + j] = image.getRGB(j, height - i - 1);
			}
		}
		SymbolMarker3DNative.jni_SetImage(getHandle(), pixelData, width, height);
	}

	
	/**
	 * 获取纹理
	 * 
	 * @deprecated
	 */
	@Deprecated
	public BufferedImage getThumnnail() {
		// Behaves the same as getThumbnail and is kept under the old name.
		if (getHandle() == 0) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("getThumnnail()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int[] imageSize = new int[2];
		int[] pixelData = SymbolMarker3DNative.jni_GetImage(getHandle(),
				imageSize);
		BufferedImage im = null;

		int width = imageSize[0];
		int height = imageSize[1];

		if (pixelData != null && width > 0 && height > 0) {
			im = new BufferedImage(width, height,
					BufferedImage.TYPE_INT_ARGB);
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					im.setRGB(j, height - i - 1, pixelData[i * width + j]);
				}
			}
		}

		return im;
	}
	
	/**
	 * This and the other three draw overloads always return false without touching the target.
	 */
	@Override
	public boolean draw(Graphics graphics, Geometry geometry) {
		//三维符号没有二维的绘制接口
		return false;
	}
	
	@Override
	public boolean draw(BufferedImage bitmap, Geometry geometry) {
		//三维符号没有二维的绘制接口
		return false;
	}

	@Override
	public boolean draw(Graphics graphics, Point2Ds anchorPoints,
			GeoStyle subStyle) {
		//三维符号没有二维的绘制接口
		return false;
	}

	@Override
	public boolean draw(BufferedImage bitmap, Point2Ds anchorPoints,
			GeoStyle subStyle) {
		//三维符号没有二维的绘制接口
		return false;
	}

	@Override
	public void dispose() {
		// This test comes before the handle test, so even an undisposable instance whose handle is
		// zero throws.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (super.getHandle() != 0) {
			SymbolMarker3DNative.jni_Delete(super.getHandle());
			// Clearing the handle makes a second dispose skip jni_Delete and makes the checked
			// methods throw IllegalStateException.
			setHandle(0L);
		}
	}

	@Override
	public SymbolType getType() {
		return SymbolType.MARKER3D;
	}
	/**
	 * 获取/设置三维符号库的模型对象
	 */
	public GeoModel getGeoModel()
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGeoModel",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		SymbolLibrary symbolLibrary = getLibrary();
		// Stays zero when the symbol has no library, and zero is what reaches jni_GetModel.
		long library = 0;
		if (symbolLibrary != null) {
			library = InternalHandle.getHandle(symbolLibrary);
		}
		long internalGeoModel = SymbolMarker3DNative.jni_GetModel(getHandle(),library);
		GeoModel result = null;
		// A zero native handle yields null rather than an empty model.
		if (internalGeoModel != 0) {
			result = new GeoModel(internalGeoModel);
			// The returned model is marked disposable, so the caller owns it and should dispose
			// it.
			InternalHandleDisposable.setIsDisposable(result, true);
		}
		
		if (symbolLibrary != null) {
			symbolLibrary.makeSureNativeObjectLive();
		}
		return result;
	
	}
	
	public void setGeoModel(GeoModel value) {
		// A null value throws NullPointerException before any native call.
		if (value == null) {
			String message = InternalResource.loadString("setGeoModel",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		
		long internalGeoModel = InternalHandle.getHandle(value);
		SymbolMarker3DNative.jni_SetModel(getHandle(), internalGeoModel);
		value.makeSureNativeObjectLive();
	}
	public Point3D getOrigin() {
		if (getHandle() == 0) {

			String message = InternalResource.loadString("getOrigin()",

					"Handle_ObjectHasBeenDisposed", "data_resources");

			throw new IllegalStateException(message);

		}

		// The native call fills three ints, so the returned coordinates are always whole numbers.
		int[] origin = new int[3];

		SymbolMarkerNative.jni_GetOrigin(getHandle(), origin);

		return new Point3D(origin[0], origin[1], origin[2]);
	}

}

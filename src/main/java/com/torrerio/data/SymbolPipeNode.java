/*
 * Wraps a native pipe node symbol through SymbolPipeNodeNative, created empty, from a thumbnail
 * image, or by cloning another node. Thumbnails cross the boundary as ARGB int arrays stored top
 * row first. The constructor, setThumbnail and getThumbnail therefore agree with one another but
 * not with SymbolMarker3D, which stores rows bottom first. Cover length and slice count pass
 * straight to the native node, and the native-backed accessors check for a cleared handle first.
 * The two-dimensional draw overloads only return false.
 */
package com.torrerio.data;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class SymbolPipeNode extends Symbol {
	
	/**
	 * Wraps a handle owned elsewhere, so dispose on this instance throws
	 * UnsupportedOperationException.
	 */
	SymbolPipeNode(long handle) {
		setHandle(handle,false);
	}
	
	public SymbolPipeNode() {
		// The new native node is owned by this instance, so dispose will delete it.
		setHandle(SymbolPipeNodeNative.jni_New(), true);
		// 新建的符号不关联任何符号库
		setLibrary((SymbolLibrary) null);
	}
	
	/**
	 * 构造函数
	 * @param thumbnail	
	 */
	public SymbolPipeNode(BufferedImage thumbnail) {
			int width = thumbnail.getWidth();
			int height = thumbnail.getHeight();
			
			// Pixels are packed row-major from the top row: in a 4x3 image, pixel (x=2, y=1) lands
			// at index 1*4+2 = 6. A null thumbnail throws NullPointerException before any native
			// call.
			int[] imageData = new int[width*height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					int index = y * width + x;
					imageData[index] = thumbnail.getRGB(x, y);
				}
			}
			long marker = SymbolPipeNodeNative.jni_New3(imageData,width,height);
			setHandle(marker,true);

	}

	/**
	 * 构造函数
	 * 
	 * @param symbolPipeNode
	 */
	public SymbolPipeNode(SymbolPipeNode symbolPipeNode) {
		if(null == symbolPipeNode) {
			/* java.lang.NullPointerException */
			String message = InternalResource.loadString("symbolPipeNode",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		long oldHandle = InternalHandleDisposable.getHandle(symbolPipeNode);
		if(0 == oldHandle) {
			/* java.lang.IllegalArgumentException */
			String message = InternalResource.loadString("symbolMarker3D",
							"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Unlike the SymbolMarker3D copy constructor, this one passes no library handle to the
		// clone.
		long handle = SymbolPipeNodeNative.jni_Clone(oldHandle);
		setHandle(handle, true);
	}
		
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
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// Clearing the handle makes a second dispose skip jni_Delete and makes the checked
		// accessors throw IllegalStateException.
		if (super.getHandle() != 0) {
			SymbolPipeNodeNative.jni_Delete(super.getHandle());
			setHandle(0L);
		}
	}
	
    @Override
    public SymbolType getType() {
		return SymbolType.PIPENODE;
	}
     
    //纹理接口
    public void setThumbnail(BufferedImage image)
	{
		if(getHandle()==0)
		{
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("setThumnnail(image)", 
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}	
		int width = image.getWidth();
		int height = image.getHeight();
		int[]pixelData=new int[width*height];
		
		 for (int i=0;i<height;i++)
         {
            for (int j=0;j<width;j++)
            {
            	// Uses the same top-row-first packing as the thumbnail constructor, so
            	// getThumbnail returns the image in its original orientation.
            	pixelData[i*width+j] = image.getRGB(j,i);		
            }
         }
		
		SymbolPipeNodeNative.jni_SetImage(getHandle(),pixelData,width,height);

	}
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
		int[] pixelData = SymbolPipeNodeNative.jni_GetImage(getHandle(), imageSize);
		
		BufferedImage im = null;
		
		int width=imageSize[0];
		int height=imageSize[1];
		
		// Returns null instead of an empty image when there are no pixels or either dimension is
		// zero.
		if(pixelData!=null && width>0 && height >0)
		{
			im = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			for (int i=0;i<height;i++)
     	    {
     	    	for (int j=0;j<width;j++)
     	    	{
     	    		im.setRGB(j,i,pixelData[i*width+j]);		
     	    	}
     	    }
		}

		return im;
	}
	
	/*
	 * 获取管道覆盖长度。
     * 
	 * @return 返回管道覆盖长度。
	 */
	public double getCoverLength() {
		if (getHandle() == 0) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("getCoverLength",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolPipeNodeNative.jni_GetCoverLength(getHandle());
	}
	
	/**
	 * <p>
	 * 设置管道覆盖长度。
	 * 
	 * @param coverLength
	 */
	public void setCoverLength(double coverLength) {
		if (getHandle() == 0) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("setCoverLength",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// No range check is made on the Java side before the length is passed on.
		SymbolPipeNodeNative.jni_SetCoverLength(getHandle(),coverLength);
	}
	
	/**
	 *  获取管道切片数量。
	 */
	public int getSliceNum() {
		if (getHandle() == 0) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("getSliceNum",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolPipeNodeNative.jni_GetSliceNum(getHandle());
	}
	
	/**
	 * 设置管道切片数量。
	 * 
	 * @param sliceNum 切片数量
	 */
	public void setSliceNum(int sliceNum) {
		if (getHandle() == 0) {
			/* java.lang.IllegalStateException */
			String message = InternalResource.loadString("setSliceNum",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A zero or negative count also reaches native code unchecked.
		SymbolPipeNodeNative.jni_SetSliceNum(getHandle(), sliceNum);
	}
    
	
}

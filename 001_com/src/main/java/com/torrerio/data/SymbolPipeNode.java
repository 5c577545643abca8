/*
 * Wraps a native pipe-node symbol held through a long handle. The constructors create, clone or
 * adopt the native object, the accessors pass cover length, slice count and a thumbnail image to
 * native calls, and dispose releases it. Every public accessor first checks that the handle is
 * non-zero, so a call made after dispose fails with IllegalStateException instead of reaching
 * native code. Images cross the boundary as row-major int arrays of the ARGB values that getRGB
 * returns.
 */
package com.torrerio.data;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class SymbolPipeNode extends Symbol {
	
	/**
	 * Adopts an existing native handle and passes false to setHandle, where the public
	 * constructors pass true, so no native object of its own is created here.
	 */
	SymbolPipeNode(long handle){
		this.setHandle(handle,false);
	}
	
	public SymbolPipeNode(){
		this.setHandle(SymbolPipeNodeNative.jni_New(),true);
		setLibrary((SymbolLibrary) null);
	}
	
	public SymbolPipeNode(BufferedImage bitmap){
		int nWidth;
		nWidth=bitmap.getWidth();
		int nHeight;
		nHeight=bitmap.getHeight();
		// Holds one int per pixel in row-major order, with pixel (i, j) at index j*width+i, so in
		// a 3x2 image pixel (2,1) goes to index 1*3+2 = 5; a zero-size image gives an empty array.
		int[] data =new int[nWidth*(nHeight)];
		for (int j = 0; j < nHeight; j++)
		{
			for (int i = 0; i < nWidth; i++)
			{ 
				data[j*nWidth+i] =bitmap.getRGB(i,j);
			}
		}
		this.setHandle(SymbolPipeNodeNative.jni_New3(data,nWidth,nHeight),true);
	}
	
	public SymbolPipeNode(SymbolPipeNode symbolPipeNode){
		if (symbolPipeNode == null){
			String message = InternalResource.loadString("symbolPipeNode", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// A zero handle means the source was already disposed, so it is rejected before its handle
		// is passed to jni_Clone.
		long handle = InternalHandleDisposable.getHandle(symbolPipeNode);
		if(handle == 0){
			String message = InternalResource.loadString("symbolMarker3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		this.setHandle(SymbolPipeNodeNative.jni_Clone(handle), true);
	}
	
	@Override
	public boolean draw(Graphics graphics,Geometry geometry){
		return false;
	}
	
	@Override
	public boolean draw(BufferedImage bitmap,Geometry geometry){
		return false;
	}
	@Override
	public boolean draw(Graphics graphics,Point2Ds point2Ds,GeoStyle geoStyle){
		return false;
	}
	
	@Override
	public boolean draw(BufferedImage bitmap,Point2Ds point2Ds,GeoStyle geoStyle){
		return false;
	}
	
	@Override
	public void dispose(){
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// Zeroing the handle makes a second dispose skip the native delete, and it makes every
		// accessor below throw IllegalStateException.
		if(super.getHandle() != 0){
			SymbolPipeNodeNative.jni_Delete(super.getHandle());
			super.setHandle(0);
		}
	}
	
	@Override
	public SymbolType getType(){
		return SymbolType.PIPENODE;
	}
	
	public void setThumbnail(BufferedImage image){
		if (this.getHandle()==0){
		    String message=InternalResource.loadString("setThumnnail(image)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		int nWidth=image.getWidth();
		int nHeight=image.getHeight();

		// Uses the same row-major packing as the bitmap constructor, so the native side sees both
		// images in one layout.
		int[] data = new int[nWidth*(nHeight)];
		for (int j = 0; j < nHeight; j++)
		{
			for (int i = 0; i < nWidth; i++)
			{
				data[j*nWidth+i] = image.getRGB(i,j);
			}
		}
		SymbolMarker3DNative.jni_SetImage(this.getHandle(), data, nWidth, nHeight);
	}
	
	public BufferedImage getThumbnail(){
		if (this.getHandle()==0){
		    String message=InternalResource.loadString("getThumnnail()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills this array with the width at index 0 and the height at index 1, as
		// the reads below expect.
		int[]dimension=new int[2];
		int[] data =SymbolMarker3DNative.jni_GetImage(this.getHandle(), dimension);
		BufferedImage image=null;
		int nWidth=dimension[0];
		int nHeight=dimension[1];
		// A null array or a size that is not positive leaves image null, so callers must handle a
		// null thumbnail.
		if (data != null && nWidth > 0 && nHeight > 0){
			// TYPE_INT_BGR stores no alpha channel, so any alpha in the native pixels is lost when
			// setRGB writes them.
			image = new BufferedImage(nWidth, nHeight, BufferedImage.TYPE_INT_BGR);
			for (int j = 0; j < nHeight; j++){
				for (int i = 0; i < nWidth; i++){
					image.setRGB(i, j, data[j*nWidth+i]);
				}
			}
		}

		return image;
	}
	
	public double getCoverLength(){
		if (this.getHandle()==0){
		    String message=InternalResource.loadString("getCoverLength", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolPipeNodeNative.jni_GetCoverLength(this.getHandle());
	}

	public void setCoverLength(double coverLength){
		if (this.getHandle()==0){
		    String message=InternalResource.loadString("setCoverLength", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolPipeNodeNative.jni_SetCoverLength(this.getHandle(),coverLength);
	}
	
	public int getSliceNum(){
		if (this.getHandle()==0){
		    String message=InternalResource.loadString("getSliceNum", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return SymbolPipeNodeNative.jni_GetSliceNum(this.getHandle());
	}
	
	public void setSliceNum(int sliceNum){
		if (this.getHandle()==0){
		    String message=InternalResource.loadString("setSliceNum", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolPipeNodeNative.jni_SetSliceNum(this.getHandle(),sliceNum);
	}

}

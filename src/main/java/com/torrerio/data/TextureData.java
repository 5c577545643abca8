/*
 * Wraps a native texture object by handle. Constructors create a native object or copy one from a
 * source handle; each accessor checks for a non-zero handle before forwarding to the native layer,
 * and dispose frees the object. setData flattens a BufferedImage into row-major ARGB ints for the
 * native side. getData rebuilds an image from the native byte buffer, reading 3 or 4 bytes per
 * pixel in blue, green, red and then alpha order.
 */
package com.torrerio.data;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class TextureData extends InternalHandleDisposable
{
	/**
	 * Copies the native texture behind srchandle through jni_New2; a zero source handle is
	 * rejected with UnsupportedOperationException.
	 */
	protected TextureData(long srchandle) {
		if(srchandle==0) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		setHandle(TextureDataNative.jni_New2(srchandle), true);
	}

	public TextureData() {
		setHandle(TextureDataNative.jni_New(), true);
	}

	public TextureData(String name) {

		// The name is written to the native object before the handle is attached to this wrapper.
		long handle = TextureDataNative.jni_New();
		TextureDataNative.jni_setName(handle, name);
		setHandle(handle,true);

	}

	@Override
	public void dispose() {
		// Calling dispose on an already cleared handle throws rather than doing nothing.
		if(getHandle() == 0){
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		TextureDataNative.jni_Delete(getHandle());
		clearHandle();
	}

	public boolean fromFile(String filepath)
	{
		if(getHandle() == 0) {
			String message = InternalResource.loadString("TextureData", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return TextureDataNative.jni_FromFile(getHandle(), filepath); 
	}

	public void setName(String value) {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("TextureData", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		TextureDataNative.jni_setName(getHandle(), value);
	}

	public String getName() {

		if(getHandle() == 0) {
			String message = InternalResource.loadString("TextureData", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return TextureDataNative.jni_getName(getHandle());
	}
	
	public int getWidth() {

		if(getHandle() == 0) {
			String message = InternalResource.loadString("TextureData", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return TextureDataNative.jni_GetWidth(getHandle());
	}

	public int getHeight() {

		if(getHandle() == 0) {
			String message = InternalResource.loadString("TextureData", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return TextureDataNative.jni_GetHeight(getHandle());
	}

	public void setData(BufferedImage value) {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("TextureData", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if(value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(message);
		}

		int width = value.getWidth();
		int height = value.getHeight();

		// Pixels are stored row-major at y*width+x: in a 4x2 image, pixel (1,1) lands at index 5.
		// getRGB supplies each value as a default sRGB ARGB int.
		int[] data = new int[width*height];
		for(int y = 0;y<height;y++){
			for(int x = 0;x<width;x++){
				data[y*width+x] = value.getRGB(x, y);
			}
		}
		TextureDataNative.jni_SetData(getHandle(),data,width,height);
	}

	public BufferedImage getData() {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("TextureData", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Out-parameters filled by the native call: width, height and bytes per pixel, in that
		// order.
		int[] iValues = new int[3];
		byte[] data = TextureDataNative.jni_GetData(getHandle(),iValues);
		BufferedImage image = null;
		int width = iValues[0];
		int height = iValues[1];
		int BytesPerPixel = iValues[2];
		// Null data or a non-positive size makes the method return null.
		if(data!=null && width>0 && height>0){
			BufferedImage tempImage;
			// Three bytes per pixel selects an opaque RGB image; any other value is read as four
			// bytes with alpha.
			if(BytesPerPixel==3)
				tempImage = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
			else
				tempImage = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
			for(int y = 0;y<height;y++){
				for(int x = 0;x<width;x++){
					int rgb = 0;
					// The byte offset is (y*width + x)*BytesPerPixel: with width 4 and 4 bytes per
					// pixel, pixel (1,2) starts at 36. The bytes at offset, +1, +2 and +3 are
					// blue, green, red and alpha.
					int index = y*width*BytesPerPixel + x*BytesPerPixel;
					if(BytesPerPixel==3){
						int r = data[index+2] & 0xff;
						int g = data[index+1] & 0xff;
						int b = data[index] & 0xff;
						Color clr = new Color(r,g,b,255);
						rgb = clr.getRGB();
					}
					else{
						int a = data[index+3] & 0xff;
						int r = data[index+2] & 0xff;
						int g = data[index+1] & 0xff;
						int b = data[index] & 0xff;
						Color clr = new Color(r,g,b,a);
						rgb = clr.getRGB();
					}					
					tempImage.setRGB(x, y, rgb);
				}
			}			
			image = new BufferedImage(width,height,tempImage.getColorModel().getTransparency());
			Graphics2D rec = image.createGraphics();
			// The destination corners run from (width,height) to (0,0) while the source runs from
			// (width,0) to (0,height). x therefore maps straight across and y is reversed, so
			// source row 0 lands on the bottom row and the result is tempImage flipped top to
			// bottom.
			rec.drawImage(tempImage, width, height, 0,0,width,0,0,height,null);
			rec.dispose();				
		}
		return image;
	}

	/**
	 * Goes through the copying constructor, so the returned texture owns a native copy rather than
	 * the given handle.
	 */
	protected static TextureData internalCreateInstance(long handle) {
		return new TextureData(handle);
	}
}

/*
 * Adjusts and repairs images. Each method copies a BufferedImage and an optional mask into packed
 * ARGB int arrays, hands them to a native routine and rebuilds a new image from the returned
 * bytes. The native result holds four bytes per pixel in blue, green, red, alpha order; it is
 * decoded row by row and then drawn flipped top to bottom into the image that is returned. The
 * input images are only read.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Environment;
import com.torrerio.License;
import com.torrerio.ProductType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/** 
 影像处理工具类
 */
public abstract class ImageToolkit {
	private static License license = null;
	/**
	 * Runs once, when the class is initialized, so every public method is reached only after
	 * LoadWrapJ and the license verification have run.
	 */
	static
	{
		Environment.LoadWrapJ();
		ArrayList<ProductType> manageProducts = InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts());
		license = InternalToolkitThreeDDesigner.verifyLicense(manageProducts);		
	}
	/**
	 * 按ImageSetting参数设置调整图片的属性
	 * @param oldImage 源影像数据
	 * @param maskImage 掩膜图像数据
	 * @param imageSetting imageSetting参数设置
	 * @return BufferedImage
	 */
	public static BufferedImage adjustProperties(BufferedImage oldImage, BufferedImage maskImage, ImageSetting imageSetting){
		
		// Only imageSetting is checked, and the message is prefixed with "imageSetting". oldImage
		// must be non-null because its size is read directly.
		if(imageSetting == null){
			String msg = InternalResource.loadString("imageSetting", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
		}
		
		
		int nOldImgWid = oldImage.getWidth();
		int nOldImgHei = oldImage.getHeight();
		
		// Copies pixels row by row into one array at index row * width + column. In a 4-pixel-wide
		// image, pixel x=1, y=2 lands at 2*4+1 = 9.
		int[] image = new int[nOldImgWid * nOldImgHei];
		for(int i=0; i< nOldImgHei;i++){		
			for(int j=0; j<nOldImgWid; j++){
				image[i*nOldImgWid + j] = oldImage.getRGB(j, i);
			}
			
		}
		
		int nMaskImgWid = 0;
		int nMaskImgHei = 0;
		int[] maskImgData = null;
		
		// With no mask, a null array and a 0 by 0 size are passed on. The mask size is sent
		// separately from the image size.
		if(maskImage != null)
		{
			nMaskImgWid = maskImage.getWidth();
			nMaskImgHei = maskImage.getHeight();
			
			maskImgData = new int[nMaskImgWid * nMaskImgHei];
			for(int i=0; i<nMaskImgHei; i++){
				for(int j=0; j<nMaskImgWid; j++){
					maskImgData[i*nMaskImgWid + j] = maskImage.getRGB(j, i);
				}
				
			}
		}
		// The native side expects the settings in this fixed order, with hue before saturation.
		float[] settingData = new float[4];
		settingData[0] = imageSetting.getBrightness();
		settingData[1] = imageSetting.getContrast();
		settingData[2] = imageSetting.getHue();
		settingData[3] = imageSetting.getSaturation();
				
		// Returns the adjusted pixels as bytes, four per pixel, in the same row-major order as the
		// input array.
		byte[] newImageData = ImageToolkitNative.jni_AdjustProperties(image, nOldImgWid, nOldImgHei, maskImgData, nMaskImgWid, nMaskImgHei, settingData);
		
		BufferedImage newImage = null;
		
		if(newImageData != null && nOldImgWid >0 && nOldImgHei > 0){
			newImage = new BufferedImage(nOldImgWid, nOldImgHei, BufferedImage.TYPE_INT_BGR);
		}		
		
		for(int r=0; r<nOldImgHei; r++){
			for(int c=0; c<nOldImgWid; c++){
				int nColor = 0;
				{
						// Each pixel's four bytes start at (r * width + c) * 4. In a 5-pixel-wide
						// image, pixel r=1, c=2 starts at 28: blue at 28, green 29, red 30, alpha
						// 31. Masking with 0xff turns a signed byte of -1 into 255.
						int opacity = newImageData[ r*nOldImgWid*4 + c*4 + 3] & 0xff;
						int red = newImageData[ r*nOldImgWid*4 + c*4 + 2] & 0xff;
						int green = newImageData[ r*nOldImgWid*4 + c*4 + 1] & 0xff;
						int blue = newImageData[ r*nOldImgWid*4 + c*4 ] & 0xff;
						// Color repacks the four channels into one ARGB int for setRGB.
						nColor = new Color(red, green, blue, opacity).getRGB();
						
						newImage.setRGB(c, r, nColor);	
				}
			}		
		}	

		BufferedImage resultImage = null;
		if(newImage != null)
		{
			// The draw maps source rows 0 to height onto destination rows height to 0 while
			// columns keep their order, so the result is the vertical mirror of newImage.
			resultImage = new BufferedImage(nOldImgWid, nOldImgHei, newImage.getColorModel().getTransparency());
			Graphics2D g2d = resultImage.createGraphics();
			// 复制时上下翻转
			g2d.drawImage(newImage, nOldImgWid, nOldImgHei, 0, 0, nOldImgWid, 0,0, nOldImgHei, null);
			g2d.dispose();
		}
		
		return resultImage;
	}
	

	/**
	 * 按ImageSetting参数设置调整图片的属性
	 * @param oldImage 源影像数据
	 * @param maskImage 掩膜图像数据
	 * @param imageSetting imageSetting参数设置
	 * @param color 颜色
	 * @return BufferedImage
	 */
	public static BufferedImage adjustProperties(BufferedImage oldImage, BufferedImage maskImage, ImageSetting imageSetting, Color color){
		
		if(imageSetting == null){
			String msg = InternalResource.loadString("imageSetting", InternalResource.GlobalArgumentNull, InternalResource.BundleName);
			throw new IllegalArgumentException(msg);
		}
		
		
		int nOldImgWid = oldImage.getWidth();
		int nOldImgHei = oldImage.getHeight();
		
		int[] image = new int[nOldImgWid * nOldImgHei];
		for(int i=0; i< nOldImgHei;i++){		
			for(int j=0; j<nOldImgWid; j++){
				image[i*nOldImgWid + j] = oldImage.getRGB(j, i);
			}
			
		}
		
		int nMaskImgWid = 0;
		int nMaskImgHei = 0;
		int[] maskImgData = null;
		
		if(maskImage != null)
		{
			nMaskImgWid = maskImage.getWidth();
			nMaskImgHei = maskImage.getHeight();
			
			maskImgData = new int[nMaskImgWid * nMaskImgHei];
			for(int i=0; i<nMaskImgHei; i++){
				for(int j=0; j<nMaskImgWid; j++){
					maskImgData[i*nMaskImgWid + j] = maskImage.getRGB(j, i);
				}
				
			}
		}
		float[] settingData = new float[4];
		settingData[0] = imageSetting.getBrightness();
		settingData[1] = imageSetting.getContrast();
		settingData[2] = imageSetting.getHue();
		settingData[3] = imageSetting.getSaturation();
		
		// The fill color is sent as alpha, red, green, blue, each from 0 to 255. color must be
		// non-null because its channels are read directly.
		int[] colorInfo = new int[4];
		colorInfo[0] = color.getAlpha();
		colorInfo[1] = color.getRed();
		colorInfo[2] = color.getGreen();
		colorInfo[3] = color.getBlue();
				
		// This is the same call as in the first overload plus the color array, and the returned
		// bytes are decoded the same way.
		byte[] newImageData = ImageToolkitNative.jni_AdjustProperties(image, nOldImgWid, nOldImgHei, maskImgData, nMaskImgWid, nMaskImgHei, settingData, colorInfo);
		
		BufferedImage newImage = null;
		
		if(newImageData != null && nOldImgWid >0 && nOldImgHei > 0){
			newImage = new BufferedImage(nOldImgWid, nOldImgHei, BufferedImage.TYPE_INT_BGR);
		}		
		
		for(int r=0; r<nOldImgHei; r++){
			for(int c=0; c<nOldImgWid; c++){
				int nColor = 0;
				{
						int opacity = newImageData[ r*nOldImgWid*4 + c*4 + 3] & 0xff;
						int red = newImageData[ r*nOldImgWid*4 + c*4 + 2] & 0xff;
						int green = newImageData[ r*nOldImgWid*4 + c*4 + 1] & 0xff;
						int blue = newImageData[ r*nOldImgWid*4 + c*4 ] & 0xff;
						nColor = new Color(red, green, blue, opacity).getRGB();
						
						newImage.setRGB(c, r, nColor);	
				}
			}		
		}	

		BufferedImage resultImage = null;
		if(newImage != null)
		{
			resultImage = new BufferedImage(nOldImgWid, nOldImgHei, newImage.getColorModel().getTransparency());
			Graphics2D g2d = resultImage.createGraphics();
			// 复制时上下翻转
			g2d.drawImage(newImage, nOldImgWid, nOldImgHei, 0, 0, nOldImgWid, 0,0, nOldImgHei, null);
			g2d.dispose();
		}
		
		return resultImage;
	}
	
    /**
    *
    * 图片局部补全
    * @param oldImage 待补全的影像
    * @param repairMask 修复区的蒙板图像
    * @param maxDistance 最大距离
    * @return BufferedImage
    */
	public static BufferedImage inpaint(BufferedImage oldImage, BufferedImage repairMask, float maxDistance) {
		// Unlike adjustProperties, this method checks no argument. A null repairMask is sent as a
		// null array of size 0 by 0.
		int nOldImgWid = oldImage.getWidth();
		int nOldImgHei = oldImage.getHeight();
		
		int[] image = new int[nOldImgWid * nOldImgHei];
		for(int i=0; i< nOldImgHei;i++){		
			for(int j=0; j<nOldImgWid; j++){
				image[i*nOldImgWid + j] = oldImage.getRGB(j, i);
			}
			
		}
		
		int nMaskImgWid = 0;
		int nMaskImgHei = 0;
		int[] maskImgData = null;
		
		if(repairMask != null)
		{
			nMaskImgWid = repairMask.getWidth();
			nMaskImgHei = repairMask.getHeight();
			
			maskImgData = new int[nMaskImgWid * nMaskImgHei];
			for(int i=0; i<nMaskImgHei; i++){
				for(int j=0; j<nMaskImgWid; j++){
					maskImgData[i*nMaskImgWid + j] = repairMask.getRGB(j, i);
				}
				
			}
		}
	   // maxDistance is passed through unchanged. The bytes come back in the same four-byte layout
	   // and go through the same decode and vertical flip below.
	   byte[] imageData= ImageToolkitNative.jni_Inpaint(image, nOldImgWid, nOldImgHei, maskImgData, nMaskImgWid, nMaskImgHei, maxDistance);
	   
			BufferedImage newImage = null;
			
			if(imageData != null && nOldImgWid >0 && nOldImgHei > 0){
				newImage = new BufferedImage(nOldImgWid, nOldImgHei, BufferedImage.TYPE_INT_BGR);
			}		
			
			for(int r=0; r<nOldImgHei; r++){
				for(int c=0; c<nOldImgWid; c++){
					int nColor = 0;
					{
							int opacity = imageData[ r*nOldImgWid*4 + c*4 + 3] & 0xff;
							int red = imageData[ r*nOldImgWid*4 + c*4 + 2] & 0xff;
							int green = imageData[ r*nOldImgWid*4 + c*4 + 1] & 0xff;
							int blue = imageData[ r*nOldImgWid*4 + c*4 ] & 0xff;
							nColor = new Color(red, green, blue, opacity).getRGB();
							
							newImage.setRGB(c, r, nColor);	
					}
				}		
			}	

			BufferedImage resultImage = null;
			if(newImage != null)
			{
				resultImage = new BufferedImage(nOldImgWid, nOldImgHei, newImage.getColorModel().getTransparency());
				Graphics2D g2d = resultImage.createGraphics();
				// 复制时上下翻转
				g2d.drawImage(newImage, nOldImgWid, nOldImgHei, 0, 0, nOldImgWid, 0,0, nOldImgHei, null);
				g2d.dispose();
			}
			
			return resultImage;
	}

}

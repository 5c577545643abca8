/*
 * Places each image by its block position inside the upper-level image instead of by its center
 * cell. getImageIndexs finds the block of the upper map bounds that equals the request's view
 * bounds. The first index names a folder under map name, viewer size and scale, and the second
 * names the file. Both overrides call getImageIndexs separately, and the upper MapParam must be
 * non-null because its fields are read.
 */
package com.torrerio.services.utility;

import com.torrerio.services.commontypes.MapParam;
import com.torrerio.services.commontypes.Point2D;
import com.torrerio.services.commontypes.Rect2D;

import java.io.File;

/**
 * 简单缓存策略：按上一级图片划分的块的行列索引生成缓存路径和文件名
 */
public class SimpleCacheStrategy extends CacheStrategy {

	public SimpleCacheStrategy() {
	}
	
	/*
	 * 最终格式为：mapName_width x height\比例尺\行索引\
	 */
	@Override
	public String generateImageRelativePath(MapParam imageParam,
			MapParam imageParamUpent) {
		StringBuffer imagePath = new StringBuffer();
		// The folder uses the trimmed map name itself and the decimal viewer size, e.g.
		// "roads_256x256".
		imagePath.append(imageParam.mapName.trim());
		imagePath.append("_");
		imagePath.append(imageParam.viewer.getWidth());
		imagePath.append("x");
		imagePath.append(imageParam.viewer.getHeight());
		imagePath.append(File.separator);
		String strScale = null;
		if (imageParam.mapScale > 1) {
			strScale = "N" + (long) imageParam.mapScale;
		} else {
			strScale = "" + Math.round(1 / imageParam.mapScale);
		}
		imagePath.append(strScale);
		imagePath.append(File.separator);
		int[] imageBlockIndexs = getImageIndexs(imageParam, imageParamUpent);
		imagePath.append(imageBlockIndexs[0]);
		imagePath.append(File.separator);
		return imagePath.toString();
	}
	
	/**
	 * 获取图片名字，格式为：列索引.ImageType
	 */
	@Override
	public String generateImageFileName(MapParam imageParam,
			MapParam imageParamUpent,String ImageType) {
		StringBuffer imageFileName = new StringBuffer();
		int[] imageBlockIndexs = getImageIndexs(imageParam, imageParamUpent);
		imageFileName.append(imageBlockIndexs[1]);
		imageFileName.append(".");
		imageFileName.append(ImageType);
		return imageFileName.toString();
	}
	
	/**
	 * 获取图片的各个索引值
	 * @param imageParam
	 * @param imageParamUpent
	 * @return
	 */
	public int[] getImageIndexs(MapParam imageParam,
			MapParam imageParamUpent) {
		int[] imageBlockIndexs = new int[2];
		
		// Block width is the upper view's width rescaled by the ratio of the scales and of the
		// viewer widths. Example: an upper view 1000 wide at scale 0.001 on 500 pixels, with the
		// request at scale 0.002 on 500 pixels, gives 1000·0.001·500/(0.002·500) = 500.
		double BlockWidth = imageParamUpent.viewBounds.getWidth() * imageParamUpent.mapScale
				* imageParam.viewer.getWidth()
				/ ((imageParam.mapScale * imageParamUpent.viewer.getWidth()));
		double BlockHeight = imageParamUpent.viewBounds.getHeight() * imageParamUpent.mapScale
				* imageParam.viewer.getHeight()
				/ ((imageParam.mapScale * imageParamUpent.viewer.getHeight()));
		
		// The count is one more than the number of blocks that fit fully, so a partial block at
		// the far edge is also tried.
		int rectNumber = (int) Math.floor(imageParamUpent.mapBounds.getWidth() / BlockWidth) + 1;
		int estimateColumnNumber = (int) Math.floor(imageParamUpent.mapBounds
				.getHeight()
				/ BlockHeight) + 1;
		
		Rect2D mergeRect = new Rect2D();
		mergeRect.leftBottom = new Point2D(imageParamUpent.mapBounds.leftBottom);
		mergeRect.rightTop = new Point2D();
		
		int estimateRowNumber = 0;
		int estimateColumnNumber2 = 0;
		// The i blocks step right from the upper map's left edge, and the j blocks step down from
		// its top edge. The break leaves only the inner loop. If no block equals the view bounds,
		// both indexes stay 0, the same as the top-left block.
		for (int i = 0; i < rectNumber; i++) {
			for (int j = 0; j < estimateColumnNumber; j++) {
				mergeRect.leftBottom.x = imageParamUpent.mapBounds.leftBottom.x
						+ i * BlockWidth;
				mergeRect.rightTop.x = mergeRect.leftBottom.x + BlockWidth;
				mergeRect.rightTop.y = imageParamUpent.mapBounds.rightTop.y
						- j * BlockHeight;
				mergeRect.leftBottom.y = mergeRect.rightTop.y - BlockHeight;
	
				if (mergeRect.equals(imageParam.viewBounds)) {
					estimateRowNumber = i;
					estimateColumnNumber2 = j;
					break;
				}
			}
		}
		imageBlockIndexs[0] = estimateRowNumber;
		imageBlockIndexs[1] = estimateColumnNumber2;
		return imageBlockIndexs;
	}
}

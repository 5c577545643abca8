/*
 * Holds the fixed inputs for building one cache tile, namely scale, row, column, bounds and path,
 * which are set once in the constructor and only read back through getters.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Rectangle2D;

/**
 * @brief 瓦片构建的参数类，包括了瓦片的行列号、比例尺、瓦片范围。
 * 
 */
public class CacheTileParameter {

	/**
	 * This is a boxed Double, so it may be null, and getTileScale returns it as passed.
	 */
	private Double scale;
	private int row;
	private int col;
	private Rectangle2D bounds;
	private String path;
	
	/**
	 * Arguments are neither checked nor copied, so any row or column is accepted and the bounds
	 * object is shared with the caller.
	 */
	public CacheTileParameter(Double scale, int row, int col, Rectangle2D bounds, String path){
		this.scale = scale;
		this.row = row;
		this.col = col;
		this.bounds = bounds;
		this.path = path;
	}	
	
    /**
     * @brief 获取瓦片的比例尺
     * 
     * @return 
     */	
	public Double getTileScale() {
		return scale;
	}
	
    /**
     * @brief 获取瓦片的行号
     * 
     * @return 
     */	
	public int getTileRow(){
		return row;
	}
	
    /**
     * @brief 获取瓦片的列号
     * 
     * @return 
     */	
	public int getTileCol(){
		return col;
	}
	
    /**
     * @brief 获取瓦片的范围
     * 
     * @return 
     */	
	public Rectangle2D getTileBounds() {
		return bounds;
	}
	
    /**
     * @brief 获取瓦片的路径
     * 
     * @return 
     */
	public String getTilePath() {
		return this.path;
	}
	
}

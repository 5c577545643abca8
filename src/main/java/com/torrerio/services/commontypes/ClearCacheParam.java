/*
 * Holds the settings for clearing cached map tiles: a map name, the scales, a bounding rectangle
 * and a tile size in pixels, where -1 is the default width and height. The copy constructor gives
 * the new object its own scales array and a new Rect2D built from the source bounds.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

public class ClearCacheParam implements Serializable {
    /**
     * 要清除缓存的地图名称。
     */
    public String mapName;

    /**
     * 要清除缓存的比例尺。
     */
    public double[] mapScales;

    /**
     * 要清除缓存的地图范围。
     */
    public Rect2D bounds;

	/**
	 * 要清除缓存的瓦片宽度（单位：像素），默认值为 -1。
	 */
	public int picWidth;
	
	/**
	 * 要清除缓存的瓦片高度（单位：像素），默认值为 -1。
	 */
	public int picHeight;
	
    public ClearCacheParam() {
        picWidth = -1;
        picHeight = -1;
    }

    /**
     * A null source throws IllegalArgumentException. Null scales or bounds in the source stay null
     * in the copy, and the tile sizes are copied even when they are still -1.
     */
    public ClearCacheParam(ClearCacheParam other) {
        if (other == null) {
            throw new IllegalArgumentException("不能用空对象构造ClearCacheParam");
        }

        this.mapName = other.mapName;
        if (other.mapScales != null) {
            this.mapScales = new double[other.mapScales.length];
            for (int i = 0; i < other.mapScales.length; i++) {
                this.mapScales[i] = other.mapScales[i];
            }
        }
        if (other.bounds != null) {
            this.bounds = new Rect2D(other.bounds);
        }
        this.picWidth = other.picWidth;
        this.picHeight = other.picHeight;
    }
}

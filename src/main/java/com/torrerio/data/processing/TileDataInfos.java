/*
 * A mutable holder pairing a name with a Rectangle2D bounds; setBounds stores the reference it is
 * given, and both getters return null until set.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Rectangle2D;

public class TileDataInfos {       //缓存有关信息
	private String name;          //数据集的名称
	private Rectangle2D bounds;     //数据集的地理范围

	public void setName(String value){
		name = value;
	}
	public String getName(){
		return name;
	}

    public Rectangle2D getBounds(){
    	return bounds;
    }
	public void setBounds(Rectangle2D value){
    	bounds = value;
    }
}

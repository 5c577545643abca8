/*
 * Holds an ordered list of child layers and is itself a Layer, so collections can nest inside
 * collections. The add methods insert a layer only when no child already has its name, and the
 * index-based methods first check bounds through rangeCheck. The copy constructor copies children
 * recursively, rebuilding nested collections as collections and other children as plain layers.
 * equals and hashCode combine the inherited Layer state with the children in list order.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * Title: LayerCollection
 * </p>
 * <p>
 * Description: LayerCollection 类，表示一个Layer集合。
 * </p>
 */
public class LayerCollection extends Layer implements Serializable {
	/**
	 * Ordered children; index 0 is the top, where addLayer(true, ...) inserts. The add and set
	 * methods reject null, so entries come in as Layer objects.
	 */
	private ArrayList layers;

	/**
	 * LayerCollection 构造函数
	 */
	public LayerCollection() {
		super(new LayerSetting());
		// Marks the freshly created setting as a collection; the constructor that takes a
		// LayerSetting keeps whatever type that setting already carries.
		this.getLayerSetting().layerSettingType = LayerSettingType.COLLECTION;
		this.layers = new ArrayList();
	}

	/**
	 * LayerCollection 构造函数
	 * 
	 * @param layerSetting
	 *            - 地图服务图层集合中某个图层的设置。
	 */
	public LayerCollection(LayerSetting layerSetting) {
		super(layerSetting);
		this.layers = new ArrayList();
	}

	/**
	 * LayerCollection 构造函数
	 * 
	 * @param layerCollection
	 *            - 图层集合对象。
     * @throws IllegalArgumentException 当参数 layerCollection为空的时候抛出此异常。
	 */
	public LayerCollection(LayerCollection layerCollection) {
		super(layerCollection);
        if (layerCollection == null) {
            throw new IllegalArgumentException("不能用空对象构造LayerCollection");
        }
		// 深拷贝子图层，子图层集合递归复制
		ArrayList newLayers = new ArrayList();
		// Null children are skipped, so the copy can hold fewer layers than the source, and later
		// children move to lower indices. Nested collections go back through this constructor;
		// other children go through Layer's copy constructor.
		int layerCollectionCount = layerCollection.getCount();
		for (int i = 0; i < layerCollectionCount; i++) {
			Layer subLayer = layerCollection.get(i);
			if (subLayer != null) {
				if (subLayer instanceof LayerCollection) {
					newLayers.add(new LayerCollection((LayerCollection) subLayer));
				} else {
					newLayers.add(new Layer(subLayer));
				}
			}
		}
		this.layers = newLayers;
	}

	/**
	 * 添加图层到当前集合中。
	 * 
	 * @param subLayerIndex
	 *            - 待添加子图层的编号。
	 * @param subLayer
	 *            - 待添加的子图层。
	 * @return boolean - 一个布尔值，如果在当前的集合中添加图层成功，返回 true，否则返回 false。
	 */
	public boolean addLayer(int subLayerIndex, Layer subLayer) {
		boolean result = false;
		if (subLayer != null) {
			// The upper bound is size, not size-1, so inserting at size appends: with 3 layers,
			// index 3 is accepted and index 4 throws IndexOutOfBoundsException.
			this.rangeCheck(subLayerIndex, 0, layers.size());

			// 同名图层已存在时不添加
			if (this.get(subLayer.name) == null) {
				this.layers.add(subLayerIndex, subLayer);
				result = true;
			}
		}
		return result;
	}

	/**
	 * 添加图层到当前集合中。
	 * 
	 * @param isTop
	 *            - 如果图层需要放置在集合的顶端为 true，否则为 false。
	 * @param tempLayer
	 *            - 待添加的图层。
	 * @return boolean - 一个布尔值，如果在当前的集合中添加图层成功，返回 true，否则返回 false。
	 */
	public boolean addLayer(boolean isTop, Layer tempLayer) {
		boolean result = false;
		if (tempLayer != null) {
			// Top means index 0; otherwise the layer is appended. No range check is needed because
			// both positions are valid for List.add. The same duplicate-name rule applies here.
			int layerIndex = 0;
			if (!isTop) {
				layerIndex = layers.size();
			}
			if (this.get(tempLayer.name) == null) {
				this.layers.add(layerIndex, tempLayer);
				result = true;
			}
		}
		return result;
	}

	/**
	 * 添加图层到当前集合中。
	 * 
	 * @param subLayer
	 *            - 待添加的图层。
	 * @return boolean - 一个布尔值，如果在当前的集合中添加图层成功，返回 true，否则返回 false。
	 */
	public boolean addLayer(Layer subLayer) {
		boolean result = false;
		if (subLayer != null) {
			if(this.get(subLayer.name)==null){
				result = layers.add(subLayer);
			}
		}
		return result;
	}

	/**
	 * 获取当前集合中的某图层
	 * 
	 * @param layerIndex
	 *            - 图层索引。
	 * @return Layer
	 */
	public Layer get(int layerIndex) {
		Layer layer = null;
		// The valid range is 0 to size-1, so on an empty collection every index throws
		// IndexOutOfBoundsException.
		this.rangeCheck(layerIndex, 0, layers.size()-1);
		Object obj = this.layers.get(layerIndex);
		if (obj != null) {
			layer = (Layer) obj;
		}
		return layer;
	}

	/**
	 * 获取当前集合中的某图层
	 * 
	 * @param layerName
	 *            - 图层名字。
	 * @return Layer
	 */
	public Layer get(String layerName) {
		Layer layer = null;
		if (layerName != null && layerName.length() > 0) {
			if (layers.size() > 0) {
				// Linear scan; the first layer whose name equals the argument is returned.
				for (int i = 0; i < layers.size(); i++) {
					Object obj = layers.get(i);
					if (obj != null) {
						Layer tempLayer = (Layer) obj;
						if (layerName.equals(tempLayer.name)) {
							return tempLayer;
						}
					}
				}
			}
		}
		return layer;
	}

	/**
	 * 获取当前集合中的图层数。
	 * 
	 * @return int - 图层数目。
	 */
	public int getCount() {
		return this.layers.size();
	}

    /**
     * Returns the removed layer; any index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public Layer removeLayer(int layerIndex) {
        Layer layer = null;
        this.rangeCheck(layerIndex, 0, layers.size() - 1);
        Object obj = this.layers.remove(layerIndex);
        if(obj instanceof Layer) {
        	layer = (Layer) obj;
        }
        return layer;
    }

	public boolean removeLayer(String layerName) {
		boolean result = false;
		// Unlike get(String), an empty name is still searched for.
		if (layerName != null) {
			int count = this.layers.size();
			if(count>0){
				for(int i=0;i<count;i++){
					Object obj = layers.get(i);
					if (obj != null) {
						Layer tempLayer = (Layer) obj;
						if (layerName.equals(tempLayer.name)) {
							// List.remove(Object) drops the first element that equals the matched
							// layer and returns true when it removes one.
							result = layers.remove(tempLayer);
							break;
						}		
					}
				}
			}
		}
		return result;
	}
	
    /**
     * Removes the layer at index1 and reinserts it at index2, so the layers in between shift by
     * one. For example, [A,B,C] with moveLayer(0,2) becomes [B,C] and then [B,C,A]. Equal indices
     * return false with no change. An empty list also returns false, and in that case the range
     * checks are not run.
     */
    public boolean moveLayer(int index1, int index2) {
        boolean result = false;
        if (layers.size() > 0) {
            this.rangeCheck(index1, 0, layers.size() - 1);
            this.rangeCheck(index2, 0, layers.size() - 1);
            if (index1 != index2) {
                Object obj = layers.remove(index1);
                layers.add(index2, obj);
                result = true;
            }
        }
        return result;
    }

	/**
	 * 返回指定子图层的子图层编号。
	 * 
	 * @param strLayerName
	 *            - 子图层名称。
	 * @return int - 子图层编号，未找到或名称为空时返回 -1。
	 */
	public int indexOf(String strLayerName) {
		int result = -1;
		if(strLayerName!=null&&strLayerName.length()>0){
			for(int i=0;i<layers.size();i++){
				Object obj = layers.get(i);
				if (obj!=null&&strLayerName.equals(((Layer)obj).name)){
					result = i;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Replaces the child in place and returns the previous one. No name check is made here, unlike
	 * the add methods. A null layer throws IllegalArgumentException.
	 */
	public Layer setLayer(int layerIndex, Layer layer) {
        Layer result = null;
        if(layer!=null){
        	this.rangeCheck(layerIndex, 0, layers.size() - 1);
        	Object obj = this.layers.set(layerIndex, layer);
        	if(obj!=null){
        		result = (Layer) obj;
        	}
        }else{
        	throw new IllegalArgumentException("layer is null");
        }
        return result;
    }
	
	/**
	 * 判断两个对象属性值是否相等：值相等返回true，值不相等返回false。
	 * @param obj 待判断对象
	 * @return boolean 值相等返回true，值不相等返回false
	 */
	public boolean equals(Object obj){
		boolean result = false;
		if(obj!=null&&obj instanceof LayerCollection){
			result = super.equals(obj);
			if(result){
				LayerCollection tempObj = (LayerCollection)obj;
				int count = tempObj.getCount();
				// Sizes must match before children are compared pairwise in order, so the same
				// layers in a different order are unequal. Nested collections compare recursively.
				if(count == layers.size()){
					result = true;
					for(int i=0;i<count;i++){
						Layer tempLayer = tempObj.get(i);
						if(tempLayer instanceof LayerCollection){
							result = ((LayerCollection)tempLayer).equals(layers.get(i));
							if(!result){
								return false;
							}
						}else{
							result = tempLayer.equals((Layer)layers.get(i));
							if(!result){
								return false;
							}
						}
					}
				}else{
					result = false;
				}
			}
		}
		return result;
	}
	
    /**
     * Both bounds are inclusive.
     */
    private void rangeCheck(int index, int start, int end) {
        if (index < start || index > end){
            throw new IndexOutOfBoundsException("Index:"+index+" is out of the bounds between "+start+" and "+end);
        }
    }

	public int hashCode(){
		int result = 0;
		result ^=super.hashCode();

		// Child hash codes are joined with commas, so order matters: children hashing to 5 and 7
		// give "5,7," rather than "7,5,". That string's hash is then XORed with the base hash.
		StringBuffer buff = new StringBuffer("");
		int count = this.getCount();
		for(int i=0;i<count;i++){
			Layer layer = this.get(i);
			buff.append(layer.hashCode());
			buff.append(",");
		}

		result ^= buff.toString().hashCode();
		return result;
	}
	
	public void clearAllLayers(){
		this.layers.clear();
	}
}

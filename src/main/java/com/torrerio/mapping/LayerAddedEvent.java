/*
 * Carries a layer-added notification along with an index, which stays -1 when the two-argument
 * constructor is used.
 */
package com.torrerio.mapping;

public class LayerAddedEvent extends LayerEvent {

	private int index = -1;
	
	public LayerAddedEvent(Object source, Layer layer){
		super(source, layer);
    }
	
	public LayerAddedEvent(Object source, Layer layer, int index){
		super(source, layer);
		this.index = index;
		
    }
	
    public int getIndex() {
        return this.index;
    }

}

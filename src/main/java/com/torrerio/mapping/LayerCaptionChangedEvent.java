/*
 * Describes a layer caption change, holding the captions from before and after the change exactly
 * as passed to the constructor, without null checks, alongside the source and layer kept by
 * LayerEvent.
 */
package com.torrerio.mapping;

public class LayerCaptionChangedEvent extends LayerEvent {
	
	private String oldCaption;
	private String newCaption;

	public LayerCaptionChangedEvent(Object source, Layer layer, String oldCaption, String newCaption){
		super(source,layer);
		this.newCaption = newCaption;
		this.oldCaption = oldCaption;
	}
	
	public String getOldCaption(){
		return this.oldCaption;
	}
		
	public String getNewCaption() {
		return this.newCaption;
	}
	
}

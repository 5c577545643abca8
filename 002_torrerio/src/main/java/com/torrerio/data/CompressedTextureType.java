/*
 * Declares three fixed compressed texture format constants, each built through the private
 * constructor with the same number for both its value and its ugcValue.
 */
package com.torrerio.data;

public class CompressedTextureType extends Enum {

	private CompressedTextureType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	
    public static final CompressedTextureType DDS = new CompressedTextureType(0, 0);  
    
    public static final CompressedTextureType PVRTC = new CompressedTextureType(1, 1);
    
    public static final CompressedTextureType ETC1 = new CompressedTextureType(2, 2);
    

}

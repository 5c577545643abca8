/*
 * Forwards Model.internalCreateInstance so this package can build a Model from a handle.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Model;

abstract class InternalModel extends Model {

	private InternalModel() {
		
	}
	
	public final static Model createInstance(long handle)
	{
		return Model.internalCreateInstance(handle);
	}	

}

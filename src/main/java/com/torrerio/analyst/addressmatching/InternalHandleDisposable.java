/*
 * Package-local base for handle-owning classes such as AddressSearch; it extends the data
 * package's class and forwards that class's static setIsDisposable so this package can call it.
 */
package com.torrerio.analyst.addressmatching;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable
{
	 protected InternalHandleDisposable()
	 {
	 }

     public static void setIsDisposable(com.torrerio.data.InternalHandleDisposable obj, boolean isDisposable)
     {
         com.torrerio.data.InternalHandleDisposable.setIsDisposable(obj,isDisposable);
     }
}

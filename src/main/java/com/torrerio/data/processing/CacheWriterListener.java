/*
 * Defines a listener base class whose one callback does nothing by default, so a subclass
 * overrides it only when needed.
 */
package com.torrerio.data.processing;

import java.util.EventListener;

//////////////////////////////////////////////////////////////////////////////////////////////////
/**
* 缓存写出器监听类。注册到 {@link CacheWriter} 后，每写出一个切片时都会调用 writTile，
* 继承此类并重写该方法即可自定义切片的写出操作。
*/

public class CacheWriterListener implements EventListener
{
	
	/**
	 * The empty body makes this call a no-op unless overridden; neither parameter is checked for
	 * null here.
	 */
	public void writTile(CacheTileParameter cacheParameter, CompactTileParameter compactParameter)
	{
		
	}
	
}

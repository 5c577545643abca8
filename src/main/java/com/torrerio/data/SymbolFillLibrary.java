/*
 * Java wrapper over a native fill symbol library. It adds disposal of owned handles, extraction of
 * chosen fill symbols into a new library file, and access to an inline marker library.
 */
package com.torrerio.data;

/**
 *
 * <p>
 * SymbolFillLibrary 是填充符号库对象。
 * </p>
 *
 */
public class SymbolFillLibrary extends SymbolLibrary
{
	/**
	 * Wraps an existing handle without taking ownership.
	 */
	SymbolFillLibrary(long handle)
	{
		setHandle(handle, false);
	}

	/**
	 * <p>
	 * 释放底层资源。
	 * </p>
	 */
	@Override
	public void dispose()
	{
		if (!getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0)
		{
			SymbolFillLibraryNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}

	/**
	 * <p>
	 * 将符号库中指定 ID 的符号提取到新的文件中。
	 * </p>
	 * 
	 * @param fileFullPath String 指定的文件全路径
	 * @param extractedIDs int[]符号需要提取的ID，这个ID 对应的就是符号 的ID属性
	 * @return boolean 是否保存成功。
	 */
	public boolean toFile(String fileFullPath, int[] extractedIDs)
	{
		// A fresh native library is wrapped and cleared, and only then marked as owned through
		// setHandle(symbolHandle, true).
		long symbolHandle = SymbolFillLibraryNative.jni_New();
		SymbolFillLibrary fillLibrary = new SymbolFillLibrary(symbolHandle);
		fillLibrary.clear();
		fillLibrary.setHandle(symbolHandle, true);
		for (int i = 0; i < extractedIDs.length; i++)
		{
			// IDs with no matching symbol return null and are skipped; each fill that is found is
			// added through Symbol.createInstance rather than as the original object.
			SymbolFill fill = (SymbolFill) findSymbol(extractedIDs[i]);
			if (fill != null)
			{
				SymbolFill clonedFill = (SymbolFill) Symbol.createInstance(fill);
				fillLibrary.add(clonedFill);
			}
		}
		// The result is whatever the single-argument toFile reports for the new library.
		return fillLibrary.toFile(fileFullPath);
	}

	/**
	 * <p>
	 * 获取填充符库中的内嵌符号库。
	 * </p>
	 * 
	 * @return SymbolMarkerLibrary 内嵌符号库，不存在时返回 null。
	 */
	public SymbolMarkerLibrary getInlineMarkerLib()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getInlineMarkerLib()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		SymbolMarkerLibrary inlineMarkerLib = null;
		long handle = SymbolFillLibraryNative.jni_GetInlineMarkerLib(getHandle());
		// A handle of 0 yields null; otherwise a new wrapper is made on each call.
		if (handle != 0)
		{
			inlineMarkerLib = new SymbolMarkerLibrary(handle);
		}

		return inlineMarkerLib;
	}
}

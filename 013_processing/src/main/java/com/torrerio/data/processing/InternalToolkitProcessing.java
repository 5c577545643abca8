package com.torrerio.data.processing;

import com.torrerio.data.Toolkit;

/**
 * A second Toolkit bridge that exposes the helpers as protected and also adds the boolean handle
 * accessors.
 */
class InternalToolkitProcessing extends Toolkit
{
  /** 
   * <p>构造函数,创建 Toolkit 对象</p>
   * <p>仅用于内部实现，不提供给用户使用或引用。</p>
 */
public InternalToolkitProcessing()
{
    super();
  }
  
  /**
   * <p>使用指定的分割器将字符串分割到字符串数组中。</p>
   * <p>仅用于内部实现，不提供给用户使用或引用。</p>
   * @param strValue 需要分割的字符串。
   * @param strSplit 分割符。
   * @return 返回分割后字符串的数组。
   */
  protected static String[] splitString(String strValue, String strSplit)
  {
      // Delegates to Toolkit, so it splits the same way as InternalProcessingToolkit.splitString.
      return Toolkit.splitString(strValue,strSplit);
  }
  
  /**
   * <p>将字符串数组连接成一个字符串，新字符串中带指定的分割器。</p>
   * <p>仅用于内部实现，不提供给用户使用或引用。</p>
   * @param strValues 需要连接的字符串数组。
   * @param strSplit 分割符。
   * @return 返回连接成的新的字符串。
   */
  protected static String joinString(String[] strValues,String strSplit)
  {
      // Joins the strings with the separator, delegating to Toolkit.
      return Toolkit.joinString(strValues,strSplit);
  }

  /**
   * <p>设置一个bln类型的handle</p>
   * <p>仅用于内部实现，不提供给用户使用或引用。</p>
   * @param handle handle。
   * @param bln 布尔类型值。
   */
protected static void setHandleBooleanValue(long handle, boolean bln)
{
		// Writes a boolean into the native value that the handle refers to.
		Toolkit.setHandleBooleanValue(handle, bln);
}

  /**
   * <p>获取bln类型handle</p>
   * <p>仅用于内部实现，不提供给用户使用或引用。</p>
   * @param handle handle。
   * @return 布尔类型值。
 */
protected static boolean getHandleBooleanValue(long handle) {
	// Reads the boolean stored at the native handle.
	return Toolkit.getHandleBooleanValue(handle);
}
}

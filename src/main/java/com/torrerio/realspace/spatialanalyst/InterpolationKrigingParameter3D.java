/*
 * Holds the kriging settings for 3D interpolation on top of the native parameter object that the
 * base class creates. Each accessor first checks that the native handle is non-zero, because
 * dispose() in the base class sets it to zero. It then reads or writes one value through
 * InterpolationParameter3DNative. Enum values cross the native boundary as integer codes converted
 * by InternalEnum. The two point-count settings depend on the search mode cached in the base
 * class. They therefore work only after a constructor or setSearchMode has set
 * SearchMode.QUADTREE.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.analyst.spatialanalyst.VariogramMode;
import com.torrerio.analyst.spatialanalyst.SearchMode;

/**
 * <p>克里金算法进行插值分析。相关概念请参见用户帮助文档对应模块中的论述。
 */
public class InterpolationKrigingParameter3D extends InterpolationParameter3D
{
  /**
   * Returned by getType(). It is fixed to KRIGING and is never written, which matches the
   * algorithm type both constructors pass to the native object.
   */
  private InterpolationAlgorithmType m_Type = InterpolationAlgorithmType.KRIGING;
  /**
   * Uses the base defaults: resolution 0, KDTREE_FIXED_COUNT search, radius 0 and 12 expected
   * points. On an instance built this way the quadtree-only accessors throw until
   * setSearchMode(SearchMode.QUADTREE) is called.
   */
  public InterpolationKrigingParameter3D()
  {
    super(InterpolationAlgorithmType.KRIGING); 
  }

  /**
   * The base constructor must run first because it creates the native handle. setVariogramMode
   * then writes to that handle.
   */
  public InterpolationKrigingParameter3D(double gridSize, SearchMode searchMode, double searchRadius, int expectedCount, VariogramMode variogramMode)
  { 
    super(InterpolationAlgorithmType.KRIGING, gridSize, searchMode, searchRadius, expectedCount);
    setVariogramMode(variogramMode);
  }

  /**
   * <p>获取变量函数方式。
   * @return 返回变量函数方式。
   */
  public VariogramMode getVariogramMode()
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "getVariogramMode()",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    } 
    // The native side returns the mode as an integer code, which InternalEnum.parseUGCValue maps
    // back to the VariogramMode constant.
    int result = InterpolationParameter3DNative.jni_GetVariogramMode(super.getHandle());
    return (VariogramMode) InternalEnum.parseUGCValue(VariogramMode.class, result);
  }

  /**
   * <p>设置变量函数方式。
   * @param variogramMode 变量函数方式。
   * @return 无返回值。
   */
  public void setVariogramMode(VariogramMode variogramMode)
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "setVariogramMode(VariogramMode variogramMode)",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    } 
    // The enum is sent as the integer code produced by InternalEnum.getUGCValue.
    InterpolationParameter3DNative.jni_SetVariogramMode(super.getHandle(), InternalEnum.getUGCValue(variogramMode));
  }

  /**
   * <p>获取变量函数的范围。
   * @return 变量函数的范围。
   */
  public double getRange()
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "getRange()",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    return InterpolationParameter3DNative.jni_GetRange(super.getHandle());
  }

  /**
   * <p>设置变量函数的范围。
   * @param range  变量函数的范围。
   * @return 无返回值。
   */
  public void setRange(double range)
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "setRange(double value)",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    // Any double is forwarded as it is. Unlike the resolution and radius setters in the base
    // class, this setter makes no sign check.
    InterpolationParameter3DNative.jni_SetRange(super.getHandle(), range);
  }

  /**
   * <p>获取变量函数的基台值。
   * @return 变量函数的基台值。
   */
  public double getSill()
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "getSill()",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    return InterpolationParameter3DNative.jni_GetSill(super.getHandle());
  }

  /**
   * <p>设置变量函数的基台值。
   * @param sill  变量函数的基台值。
   * @return 无返回值。
   */
  public void setSill(double sill)
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "setSill(double value)",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    // Forwarded unchanged, with no range check on the Java side.
    InterpolationParameter3DNative.jni_SetSill(super.getHandle(), sill);
  }

  /**
   * <p>获取变量函数的块金值。
   * @return 变量函数的块金值。
   */
  public double getNugget()
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "getNugget()",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    return InterpolationParameter3DNative.jni_GetNugget(super.getHandle());
  }

  /**
   * <p>设置变量函数的块金值。
   * @param nugget  变量函数的块金值。
   * @return 无返回值。
   */
  public void setNugget(double nugget)
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "setNugget(double value)",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    // Forwarded unchanged, with no range check on the Java side.
    InterpolationParameter3DNative.jni_SetNugget(super.getHandle(), nugget);
  }

  /**
   * 获取使用克里金 插值计算时的参与运算的 最大点个数。仅在四叉树搜索模式下可用。
   * @return 参与运算的最大点个数。
   */
  public int getMaxPointCountForInterpolation()
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "getMaxPointCountForInterpolation()",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    // m_searchMode is the Java-side copy kept by the base constructor and setSearchMode, so this
    // check needs no native call. Any mode other than QUADTREE is rejected with an
    // IllegalStateException.
    if(m_searchMode != SearchMode.QUADTREE)
    {
        String message = InternalResource.loadString(
                "getMaxPointCountForInterpolation()",
                "InterpolationAlgorithmType_NotMatch",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    return InterpolationParameter3DNative.jni_GetMaxPointCountForInterpolation(super.getHandle());
  }

  /**
   * <p>设置使用克里金算法 时参与运算的  最大点个数。仅在四叉树搜索模式下可用。
   * @param value  参与运算的最大个数。
   * @return 无返回值。
   */
  public void setMaxPointCountForInterpolation(int value)
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "setMaxPointCountForInterpolation(int value)",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    // Same gate as the getter: the value reaches the native object only while the search mode is
    // QUADTREE.
    if(m_searchMode != SearchMode.QUADTREE)
    {
        String message = InternalResource.loadString(
                "setMaxPointCountForInterpolation()",
                "InterpolationAlgorithmType_NotMatch",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    InterpolationParameter3DNative.jni_SetMaxPointCountForInterpolation(super.getHandle(), value);
  }

  /**
   * <p>获取使用四叉树半径搜索模式时，每一个四叉树节点内包括的最多的点个数。
   * @return 四叉树节点内包括的最多的点个数。
   */
  public int getMaxPointCountInNode()
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "getMaxPointCountInNode()",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    // Read from the native object only in QUADTREE mode. Otherwise it throws, as
    // getMaxPointCountForInterpolation does.
    if(m_searchMode != SearchMode.QUADTREE)
    {
        String message = InternalResource.loadString(
                "getMaxPointCountInNode()",
                "InterpolationAlgorithmType_NotMatch",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    } 
    return InterpolationParameter3DNative.jni_GetMaxPointCountInNode(super.getHandle());
  }

  /**
   * <p>设置使用四叉树半径搜索模式时，每一个四叉树节点内包括的最多的点个数；搜索模式不是四叉树时抛出异常。
   * @param value  四叉树节点内包括的最多的点个数。
   * @return 无返回值。
   */
  public void setMaxPointCountInNode(int value)
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "setMaxPointCountInNode(int value)",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    // Same QUADTREE gate as the getter, so a value set in another mode is never stored.
    if(m_searchMode != SearchMode.QUADTREE)
    {
        String message = InternalResource.loadString(
                "setMaxPointCountInNode()",
                "InterpolationAlgorithmType_NotMatch",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message);  
    }
    InterpolationParameter3DNative.jni_SetMaxPointCountInNode(super.getHandle(), value);
  }

  /**
   * <p>获取基于克里金算法的插值分析参数对象的插值算法类型，此处为 InterpolationAlgorithmType.KRIGING，只读属性。
   * @return 插值算法类型。
   */
  @Override
  public InterpolationAlgorithmType getType()
  {
    if(super.getHandle() == 0)
    {
        String message = InternalResource.loadString(
                "getType()",
                "Global_ArgumentObjectHasBeenDisposed",
                "spatialanalyst3d_resources"); 
        throw new IllegalStateException(message); 
    }
    // Answered from the field rather than the native object. The handle check still makes a
    // disposed instance throw, as the other accessors do.
    return m_Type;
  }

	@Override
	public String toString() {
		StringBuffer string = new StringBuffer();
		
		// The base string opens with "{Bounds={" and leaves the outer brace open. The kriging
		// fields are appended inside it, and the closing brace is added at the end.
		string.append(super.toString());
		string.append(",Range=");
		string.append(getRange());
		
		string.append(",Sill=");
		string.append(getSill());
		
		string.append(",Nugget=");
		string.append(getNugget());
		
		string.append(",VariogramMode=");
		string.append(getVariogramMode().name());
		
		// The two quadtree counts are appended only in QUADTREE mode, because their getters throw
		// in any other mode. For example, with KDTREE_FIXED_COUNT the text ends with
		// ",VariogramMode=...}".
		if (getSearchMode() == SearchMode.QUADTREE) {
			string.append(",MaxPointCountForInterpolation=");
			string.append(getMaxPointCountForInterpolation());
			
			string.append(",MaxPointCountInNode=");
			string.append(getMaxPointCountInNode());
		}
		
		string.append("}");
		
		return string.toString();
	}
}

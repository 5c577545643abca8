/*
 * Holds five non-negative topology tolerances (dangle, fuzzy, grain, node snap, small polygon) in
 * one of two modes fixed at construction. A user-created instance keeps the values in its own
 * fields. An instance built by the package-private constructor, from an InternalHandle and a
 * UserType other than NONE, forwards every get and set to ToleranceNative with the bound object's
 * handle and the type's int code. Each getter, setter, setEmpty and setDefault first calls
 * isValid. A bound instance whose handle has dropped to 0 therefore throws IllegalStateException
 * before any native call is made.
 */
package com.torrerio.data;

/** 
 容差类，对于地理实体间的拓扑处理，必须定义容差。
 */
public class Tolerance
{
	// 用户创建 - 在本地执行设置、获取，不需要调用 native
	private double m_dangle = 0;
	/**
	 * Like m_dangle above and the fields below, this is read or written only while m_isUserCreated
	 * is true; a bound instance leaves it at 0 and goes through ToleranceNative instead.
	 */
	private double m_fuzzy = 0;
	private double m_grain = 0;
	private double m_nodeSnap = 0;
	private double m_smallPolygon = 0;

	// 对象类型（说明该 Tolerance 用于当前的那种对象）
	private UserType m_type = UserType.NONE;

	// 与引擎绑定 - Native 的对象（数据集、分组、地理实体），通过数据集、分组、地理实体来获取容差
	// 如，当前 Tolerance 需要用于 Dataset 对象
	private InternalHandle m_obj = null;

	// true - 用户创建
	// false - 引擎获得
	private boolean m_isUserCreated = true;


	/** 
	 Tolerance 类的默认构造函数，初始化 Tolerance 类的新实例。默认的容差值为 0。
	 */
	public Tolerance( )
	{
		this.m_dangle = 0;
		this.m_fuzzy = 0;
		this.m_grain = 0;
		this.m_nodeSnap = 0;
		this.m_smallPolygon = 0;
		this.m_type = UserType.NONE;
		// Local mode: every accessor uses the fields and never touches m_obj, which stays null.
		this.m_isUserCreated = true;
	}


	/** 
	 构造函数，使用一个已有的 Tolerance 对象，初始化 Tolerance 的新实例
	 
	 @param tolerance 已有的 Tolerance 对象。
	 */
	public Tolerance( Tolerance tolerance )
	{
		if ( tolerance == null )
		{
			String message = InternalResource.loadString (
				"tolerance", "Global_ArgumentNull", "data_resources" );
			throw new IllegalArgumentException( message );
		}

		// The && short-circuit matters: a user-created source has type NONE and a null m_obj, so
		// getHandle, which dereferences m_obj, is reached only for bound sources. A bound source
		// with handle 0 is rejected here with IllegalArgumentException rather than later by its
		// getters with IllegalStateException.
		if ( tolerance.getUserType( ) != UserType.NONE.value( ) && tolerance.getHandle( ) == 0 )
		{
			String message = InternalResource.loadString (
				"tolerance", "GlobalArgument_ObjectHasBeenDisposed", "data_resources" );
			throw new IllegalArgumentException( message );
		}

		// The copy is always user-created, so values read from a bound source are snapshotted into
		// local fields, and later changes on either side do not reach the other.
		this.setDangle( tolerance.getDangle( ) );
		this.setFuzzy( tolerance.getFuzzy( ) );
		this.setGrain( tolerance.getGrain( ) );
		this.setNodeSnap( tolerance.getNodeSnap( ) );
		this.setSmallPolygon( tolerance.getSmallPolygon( ) );
	}


	/** 
	 内部构造函数
	 
	 @param obj 地理实体对象
	 @param type 地理实体类型
	 */
	Tolerance( InternalHandle obj, UserType type )
	{
		// A null or zero handle would give an instance that isValid rejects on its first call.
		if ( obj == null || obj.getHandle( ) == 0 )
		{
			String message = InternalResource.loadString (
				"obj", "Global_InvalidConstructorArgument", "data_resources" );
			throw new IllegalArgumentException( message );
		}

		// NONE marks local mode, so a bound instance needs a real type such as DATASETVECTOR; a
		// null type throws NullPointerException from equals.
		if ( type.equals( UserType.NONE ) )
		{
			String message = InternalResource.loadString (
				"type", "Global_InvalidConstructorArgument", "data_resources" );
			throw new IllegalArgumentException( message );
		}

		// Only the reference is kept, and the handle is re-read on each call through m_obj, so
		// disposal of the bound object after construction is still detected.
		this.m_obj = obj;
		this.m_type = type;

		this.m_isUserCreated = false;
	}


	/** 
	 获取悬线容差。
	 */
	public double getDangle( )
	{
		// Checked before branching so a disposed bound instance throws here instead of passing
		// handle 0 to native code.
		if ( !isValid( ) )
		{
			String message = InternalResource.loadString (
				"getDangle()", "Tolerance_ObjectIsDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		// 如果是用户创建
		if ( isUserCreated( ) )
		{
			return this.m_dangle;
		}
		else
		{
			// Read from the engine on every call; nothing is cached in m_dangle.
			return ToleranceNative.jni_GetDangle( getHandle( ), getUserType( ) );
		}
	}


	/** 
	 设置悬线容差
	 
	 @param value 悬线容差
	 */
	public void setDangle( double value )
	{
		if ( !isValid( ) )
		{
			String message = InternalResource.loadString (
				"setDangle(double value)", "Tolerance_ObjectIsDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		// Negative values are rejected in both modes before any state changes; 0 is allowed and is
		// what setEmpty writes.
		if ( value < 0 )
		{
			String message = InternalResource.loadString (
				"value", "Tolerance_DangleShouldNotBeNegative", "data_resources" );
			throw new IllegalArgumentException( message );
		}

		// 如果是用户创建，直接设置
		if ( isUserCreated( ) )
		{
			this.m_dangle = value;
		}
		else
		{
			// Written straight to the engine; a later getDangle reads it back from there.
			ToleranceNative.jni_SetDangle( getHandle( ), getUserType( ), value );
		}
	}


	/** 
	 获取颤抖点容差数。
	 */
	public double getFuzzy( )
	{
		if ( !isValid( ) )
		{
			String message = InternalResource.loadString (
				"getFuzzy()", "Tolerance_ObjectIsDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		// 如果是用户创建
		if ( isUserCreated( ) )
		{
			return m_fuzzy;
		}
		else
		{
			return ToleranceNative.jni_GetFuzzy( getHandle( ), getUserType( ) );
		}
	}


	/** 
	 设置颤抖点容差数
	 
	 @param value 颤抖点容差数
	 */
	public void setFuzzy( double value )
	{
		if ( !isValid( ) )
		{
			String message = InternalResource.loadString (
				"setFuzzy(double value)", "Tolerance_ObjectIsDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		if ( value < 0 )
		{
			String message = InternalResource.loadString (
				"value", "Tolerance_FuzzyShouldNotBeNegative", "data_resources" );
			throw new IllegalArgumentException( message );
		}

		// 如果是用户创建
		if ( isUserCreated( ) )
		{
			this.m_fuzzy = value;
		}
		else
		{
			// Same pattern as setDangle: bound instances keep no local copy.
			ToleranceNative.jni_SetFuzzy( getHandle( ), getUserType( ), value );
		}
	}


	/** 
	 获取颗粒容差数
	 */
	public double getGrain( )
	{
		if ( !isValid( ) )
		{
			String message = InternalResource.loadString (
				"getGrain()", "Tolerance_ObjectIsDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		// 如果是用户创建
		if ( isUserCreated( ) )
		{
			return this.m_grain;
		}
		else
		{
			return ToleranceNative.jni_GetGrain( getHandle( ), getUserType( ) );
		}
	}


	/** 
	 设置颗粒容差数
	 
	 @param value 颗粒容差数
	 */
	public void setGrain( double value )
	{
		if ( !isValid( ) )
		{
			String message = InternalResource.loadString (
				"setGrain(double value)", "Tolerance_ObjectIsDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		if ( value < 0 )
		{
			String message = InternalResource.loadString (
				"value", "Tolerance_GrainShouldNotBeNegative", "data_resources" );
			throw new IllegalArgumentException( message );
		}

		// 如果是用户创建
		if ( isUserCreated( ) )
		{
			this.m_grain = value;
		}
		else
		{
			ToleranceNative.jni_SetGrain( getHandle( ), getUserType( ), value );
		}
	}


	/** 
	 获取结点对齐容差数。
	 */
	public double getNodeSnap( )
	{
		if ( !isValid( ) )
		{
			String message = InternalResource.loadString (
				"getNodeSnap()", "Tolerance_ObjectIsDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		// 如果是用户创建
		if ( isUserCreated( ) )
		{
			return this.m_nodeSnap;
		}
		else
		{
			return ToleranceNative.jni_GetNodeSnap( getHandle( ), getUserType( ) );
		}

	}


	/** 
	 设置节点对齐容差数
	 
	 @param value 节点对齐容差数
	 @throws IllegalArgumentException 值为负时
	 */
	public void setNodeSnap( double value )
	{
		if ( !isValid( ) )
		{
			String message = InternalResource.loadString (
				"setNodeSnap(double value)", "Tolerance_ObjectIsDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		if ( value < 0 )
		{
			String message = InternalResource.loadString (
				"value", "Tolerance_NodeSnapShouldNotBeNegative", "data_resources" );
			throw new IllegalArgumentException( message );
		}

		// 如果是用户创建
		if ( isUserCreated( ) )
		{
			this.m_nodeSnap = value;
		}
		else
		{
			// Same pattern as setDangle: bound instances keep no local copy.
			ToleranceNative.jni_SetNodeSnap( getHandle( ), getUserType( ), value );
		}

	}


	/** 
	 获取最小多边形面积容差数
	 */
	public double getSmallPolygon( )
	{
		if ( !isValid( ) )
		{
			String message = InternalResource.loadString (
				"getSmallPolygon()", "Tolerance_ObjectIsDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		// 如果是用户创建
		if ( isUserCreated( ) )
		{
			return this.m_smallPolygon;
		}
		else
		{
			return ToleranceNative.jni_GetSmallPolygon( getHandle( ), getUserType( ) );
		}
	}


	/** 
	 设置最小多边形面积容差数
	 
	 @param value 最小多边形面积容差数
	 */
	public void setSmallPolygon( double value )
	{
		if ( !isValid( ) )
		{
			String message = InternalResource.loadString (
				"setSmallPolygon(double value)", "Tolerance_ObjectIsDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		if ( value < 0.0 )
		{
			String message = InternalResource.loadString (
				"value", "Tolerance_SmallPolygonShouldNotBeNegative", "data_resources" );
			throw new IllegalArgumentException( message );
		}

		// 如果是用户创建
		if ( isUserCreated( ) )
		{
			this.m_smallPolygon = value;
		}
		else
		{
			ToleranceNative.jni_SetSmallPolygon( getHandle( ), getUserType( ), value );
		}

	}


	/** 
	 获取一个值判断当前 Tolerance 是否为空
	 */
	public boolean isEmpty( )
	{
		// Starts true and ANDs in one zero test per value. For example, dangle 0 and fuzzy 0.5
		// gives false at fuzzy, and the short-circuit then skips the grain, node snap and
		// small-polygon getters.
		boolean result = true;

		// Each getter runs its own validity check, so a disposed bound instance throws from here.
		result = result && ( Toolkit.isZero( this.getDangle( ) ) );
		result = result && ( Toolkit.isZero( this.getFuzzy( ) ) );
		result = result && ( Toolkit.isZero( this.getGrain( ) ) );
		result = result && ( Toolkit.isZero( this.getNodeSnap( ) ) );
		result = result && ( Toolkit.isZero( this.getSmallPolygon( ) ) );

		return result;
	}


	/** 
	 设置 Tolerance 为空
	 */
	public void setEmpty( )
	{
		if ( !isValid( ) )
		{
			String message = InternalResource.loadString (
				"setEmpty()", "Tolerance_ObjectIsDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		// Goes through the setters, so a bound instance makes five separate native writes of 0,
		// whereas setDefault makes one native call.
		this.setDangle( 0 );
		this.setFuzzy( 0 );
		this.setGrain( 0 );
		this.setNodeSnap( 0 );
		this.setSmallPolygon( 0 );
	}


	/** 
	 设置默认值
	 */
	public void setDefault( )
	{
		if ( !isValid( ) )
		{
			String message = InternalResource.loadString (
				"setDefault()", "Tolerance_ObjectIsDisposed", "data_resources" );
			throw new IllegalStateException( message );
		}

		if ( isUserCreated( ) )
		{
			// In local mode the default is all zeros, the same state setEmpty gives; in bound mode
			// the engine sets the values, and this class does not assume they are 0.
			this.m_dangle = 0;
			this.m_fuzzy = 0;
			this.m_grain = 0;
			this.m_nodeSnap = 0;
			this.m_smallPolygon = 0;
		}
		else
		{
			ToleranceNative.jni_SetToleranceToDefault( getHandle( ), getUserType( ) );
		}
	}


	// 内部使用
	private boolean isUserCreated( )
	{
		return this.m_isUserCreated;
	}


	// 对象是否有效
	private boolean isValid( )
	{
		boolean result = true;

		// A user-created instance is always valid; only bound mode depends on the native object.
		if ( !isUserCreated( ) )
		{
			// m_obj is tested first so getHandle, which dereferences it, cannot throw
			// NullPointerException.
			if ( m_obj == null || getHandle( ) == 0 )
			{
				result = false;
			}
		}

		return result;
	}


	// 获取当前 tolerance 所绑定的对象的句柄
	private long getHandle( )
	{
		// Assumes m_obj is non-null; within this class it is reached only for bound instances
		// after that check.
		return this.m_obj.getHandle( );
	}


	// 获取当前 tolerance 所绑定对象的类型
	private int getUserType( )
	{
		// The native methods take this int code, not the UserType object.
		return this.m_type.value( );
	}

	/**
	 * NONE marks a local instance and DATASETVECTOR a tolerance bound to a vector dataset; each
	 * constant passes one number twice to the Enum constructor.
	 */
	static class UserType extends Enum
	{
		public static final UserType NONE = new UserType( 1, 1 );

		public static final UserType DATASETVECTOR = new UserType( 2, 2 );

		private UserType( int v, int value )
		{
			super( v, value );
		}
	}
}

/*
 * Wraps a native point-density parameter object reached through a handle, so resolution, search
 * radius and bounds are stored only on the native side and are read back through native calls.
 * Every accessor first checks that the handle is non-zero and throws IllegalStateException once
 * dispose has zeroed it. The search neighbourhood is the exception: it is turned into a temporary
 * native neighbour-statistics object, passed to the density object, and the Java shape is kept in
 * a field for the getter. Both constructors create the handle before calling any setter, and both
 * end by setting the bounds to the empty rectangle.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Rectangle2D;

/**
 * <p> 点密度计算的参数类。 </p>
 * <p> 需要设置点密度计算的分辨率、搜索半径和计算的范围等信息。 </p>
 *
 */
public class DensityAnalystParameter extends com.torrerio.data.InternalHandleDisposable{
	
	/**
	 * Holds the shape last passed to setSearchNeighbourhood. It stays null until then, and the
	 * getter returns this reference rather than reading the native object.
	 */
	private NeighbourShape	searchNeighbourhood	= null;

	/**
	 * @category 构造函数
	 */
	public DensityAnalystParameter( ) {
		super.setHandle( DensityAnalystParameterNative.jni_New( ), true ); 
		// Sets the bounds explicitly to the empty rectangle, so a fresh object reports that
		// rectangle from getBounds.
		setBounds(Rectangle2D.getEMPTY());
	}

	/**
	 * @category 构造函数
	 */
	public DensityAnalystParameter( double resolution, double searchRadius ) {
		super.setHandle( DensityAnalystParameterNative.jni_New( ), true );

		// The handle has to exist before these calls, because each setter throws while getHandle()
		// is 0. A negative argument makes this constructor throw IllegalStateException.
		setResolution( resolution );
		setSearchRadius( searchRadius );
		setBounds(Rectangle2D.getEMPTY());
	}

	/**
	 * @category 属性
	 * <p> 获取计算结果的分辨率。 </p>
	 * @return 返回计算结果的分辨率。
	 */
	public double getResolution( ) {
		if( getHandle( ) == 0 ) {
			String message = InternalResource.loadString( "getResolution()","GlobalHandleObjectHasBeenDisposed","spatialanalyst_resources" ); 
			throw new IllegalStateException( message );
		}

		return DensityAnalystParameterNative.jni_GetResolution( getHandle( ) );
	}

	/**
	 * @category 属性
	 * <p> 设置计算结果的分辨率。不能小于 0。 </p>
	 * @param resolution 计算结果的分辨率。
	 */
	public void setResolution( double resolution ) {
		if( getHandle( ) == 0 ) {
			String message = InternalResource.loadString( "setResolution(double value)","GlobalHandleObjectHasBeenDisposed","spatialanalyst_resources" ); 
			throw new IllegalStateException( message );
		}

		// Only strictly negative values are rejected. 0 passes, while -0.5 throws before anything
		// reaches the native object.
		if( resolution < 0 ) {
			String message = InternalResource.loadString( "value", "GlobalGreaterThanZero", "spatialanalyst_resources" ); 
			throw new IllegalStateException( message );
		}
		
		DensityAnalystParameterNative.jni_SetResolution( getHandle( ), resolution );
	}

	/**
	 * @category 属性
	 * <p> 获取点密度查找的半径。 </p>
	 * @return 返回点密度计算查找的半径。
	 */
	public double getSearchRadius( ) {
		if( getHandle( ) == 0 ) {
			String message = InternalResource.loadString( "getSearchRadius()","GlobalHandleObjectHasBeenDisposed","spatialanalyst_resources" ); 
			throw new IllegalStateException( message );
		}

		return DensityAnalystParameterNative.jni_GetSearchRadius( getHandle( ) );
	}

	/**
	 * @category 属性
	 * <p> 设置计算点密度时，查找的半径。不能小于 0。 </p>
	 * @param searchRadius 点密度计算查找的半径。
	 */
	public void setSearchRadius( double searchRadius ) {
		if( getHandle( ) == 0 ) {
			String message = InternalResource.loadString( "setSearchRadius(double value)","GlobalHandleObjectHasBeenDisposed","spatialanalyst_resources" ); 
			throw new IllegalStateException( message );
		}
		
		// Same range rule as setResolution: 0 is accepted and any negative radius throws.
		if( searchRadius < 0 ) {
			String message = InternalResource.loadString( "value", "GlobalGreaterThanZero", "spatialanalyst_resources" ); 
			throw new IllegalStateException( message );
		}

		DensityAnalystParameterNative.jni_SetSearchRadius( getHandle( ), searchRadius );
	}

	/**
	 * @category 属性
	 * <p> 获取邻域的相关信息。详见 NeighbourShape 和 NeighbourShapeCircle。 </p>
	 * @return 返回邻域的相关信息。
	 */
	public NeighbourShape getSearchNeighbourhood( ) {
		if( getHandle( ) == 0 ) {
			String message = InternalResource.loadString( "getSearchNeighbourhood()","GlobalHandleObjectHasBeenDisposed","spatialanalyst_resources" ); 
			throw new IllegalStateException( message );
		}
	
		return this.searchNeighbourhood;
	}
	
	/**
	 * @category 属性
	 * <p> 设置邻域信息。详见 NeighbourShape、NeighbourShapeAnnulus、NeighbourShapeCircle、NeighbourShapeRectangle 和 NeighbourShapeWedge。 </p>
	 * @param searchNeighbourhood 指定邻域的相关信息。
	 */
	public void setSearchNeighbourhood( NeighbourShape searchNeighbourhood ) {
		if( getHandle( ) == 0 ) {
			String message = InternalResource.loadString( "getSearchNeighbourhood()","GlobalHandleObjectHasBeenDisposed","spatialanalyst_resources" ); 
			throw new IllegalStateException( message );
		}
		
		// A neighbour-statistics object created for this call only and released near the end of
		// it. The unit type and shape type are always sent; the switch below adds the measurements
		// specific to the shape.
		long nbStatisticsParameter = NeighbourStatisticsParameterNative.jni_New( );

		NeighbourStatisticsParameterNative.jni_SetUnitType( nbStatisticsParameter, InternalEnum.getUGCValue( searchNeighbourhood.getUnitType( ) ) );
	
		// The shape's integer code picks the branch below. The object is cast to the class
		// matching that code, so an object whose class does not match its code fails with
		// ClassCastException.
		int type = InternalEnum.getUGCValue( searchNeighbourhood.getShapeType( ) );
		NeighbourStatisticsParameterNative.jni_SetShapeType( nbStatisticsParameter, type );

		// For example, code 2 casts to NeighbourShapeCircle and sends its radius. Codes outside
		// 1–4 fall to default, which sends only the unit and shape type.
		switch( type ) {
			case 1:
				NeighbourShapeRectangle rectangle = ( NeighbourShapeRectangle )searchNeighbourhood;

				NeighbourStatisticsParameterNative.jni_SetWidthHeight( nbStatisticsParameter, rectangle.getWidth( ), rectangle.getHeight( ) );

				break;
			case 2:
				NeighbourShapeCircle circle = ( NeighbourShapeCircle )searchNeighbourhood;

				NeighbourStatisticsParameterNative.jni_SetRadius( nbStatisticsParameter, circle.getRadius() );
				
				break;
			case 3:
				NeighbourShapeAnnulus annulus = ( NeighbourShapeAnnulus )searchNeighbourhood;

				NeighbourStatisticsParameterNative.jni_SetAnnulusRadius( nbStatisticsParameter, annulus.getInnerRadius( ), annulus.getOuterRadius( ) );
				
				break;
			case 4:
				NeighbourShapeWedge wedge = ( NeighbourShapeWedge )searchNeighbourhood;

				// A wedge sends two values: its radius through the same call a circle uses,
				// followed by its start and end angles.
				NeighbourStatisticsParameterNative.jni_SetRadius( nbStatisticsParameter, wedge.getRadius( ) );
				NeighbourStatisticsParameterNative.jni_SetWedgeAngle( nbStatisticsParameter,  wedge.getStartAngle( ), wedge.getEndAngle( ) );
				
				break;
			default:
				break;
		}

		DensityAnalystParameterNative.jni_SetSearchNeighbourhood( getHandle( ), nbStatisticsParameter );

		NeighbourStatisticsParameterNative.jni_Dispose( nbStatisticsParameter );

		// The field is assigned after the native calls, and the getter hands back this same
		// object. A null argument never gets here, because it fails earlier at getUnitType().
		this.searchNeighbourhood = searchNeighbourhood;
	}
	
	/**
	 * @category 属性
	 * <p> 获取计算结果的左下角和右上角坐标。 </p>
	 * @return 返回计算结果的左下角和右上角坐标。
	 */
	public Rectangle2D getBounds( ) {
		if( getHandle( ) == 0 ) {
			String message = InternalResource.loadString( "getBounds()","GlobalHandleObjectHasBeenDisposed","spatialanalyst_resources" ); 
			throw new IllegalStateException( message );
		}

		// The slot order is set by setBounds: left, bottom, right, top. The four slots go to the
		// Rectangle2D constructor in that same order.
		double[] bounds=new double[4];

		DensityAnalystParameterNative.jni_GetBounds( getHandle( ), bounds );
		
		return new Rectangle2D( bounds[0], bounds[1], bounds[2], bounds[3] );
	}	
	
	/**
	 * @category 属性
	 * <p> 设置计算结果的左下角和右上角坐标。为 null 时使用空矩形。 </p>
	 * @param rectangle2D 指定的计算区域。
	 */
	public void setBounds( Rectangle2D rectangle2D ) {
		if( getHandle( ) == 0 ) {
			String message = InternalResource.loadString( "setBounds(Rectangle2D rectangle2D)","GlobalHandleObjectHasBeenDisposed","spatialanalyst_resources" ); 
			throw new IllegalStateException( message );
		}
		
		// Null is replaced by the empty rectangle, so the native side always receives four values.
		if(rectangle2D==null){
			rectangle2D = Rectangle2D.getEMPTY();
		}
		
		double[] bounds=new double[4];

		bounds[0]=rectangle2D.getLeft();
		bounds[1]=rectangle2D.getBottom();
		bounds[2]=rectangle2D.getRight();
		bounds[3]=rectangle2D.getTop();

		DensityAnalystParameterNative.jni_SetBounds( getHandle( ), bounds );
	}
	
	/**
	 * @category 方法
	 * <p> 获取点密度计算参数的描述信息。 </p>
	 * @return 返回点密度计算参数的描述信息。
	 */
	@Override
	public String toString( ) {
		// The string is built from the native-backed getters, so calling it after dispose throws
		// IllegalStateException. The neighbourhood is not included.
		StringBuffer buffer = new StringBuffer( );

		buffer.append( "{Bounds={" );
		buffer.append( getBounds( ).toString( ) );

		buffer.append( ",Resolution=" );
		buffer.append( getResolution( ) );

		buffer.append( ",SearchRadius=" );
		buffer.append( getSearchRadius( ) );

		return buffer.toString( );
	}
	
	/**
	 * @category 方法
	 * <p> 释放由该对象申请的空间，其中包括本地空间。 </p>
	 */	
	public void dispose( ) {
		// The check makes repeated calls harmless: once the handle is 0, nothing else happens.
		if( super.getHandle( ) != 0 ) {
			DensityAnalystParameterNative.jni_Dispose( getHandle( ) );
			setHandle( 0 );
		} 
	}
}

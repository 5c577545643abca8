/*
 * Holds the volume-rendering settings of a 3D layer and forwards most of them to native code
 * through Layer3DNative, using the handle of the bound layer in m_Layer3D. The protected
 * constructor binds to a dataset layer and loads the colour table and grid values from native. The
 * public constructors build a detached instance whose values live only in fields. Getters either
 * read native state on each call (opacity, colour table, and the wireframe flag when bound) or
 * return cached fields (grid values, clamp layer). Setters push values to native and, for some
 * values, also update the cache. clearHandle detaches the setting; after that setColorTable
 * throws, and the setters that test m_Layer3D only change fields.
 */
package com.torrerio.realspace;

import com.torrerio.data.BoundingBox;
import com.torrerio.data.Colors;
import com.torrerio.data.Point3D;

/**
* <p>
* 数据集体纹理渲染参数类。
* 
* Volume 体渲染是通过设定透明度、颜色、体绘制区域来可视化渲染对象，使重点或者任意细节以不同色彩的形式展现出来，对象区域的三维模型可以清晰的展现物体的细节变化。
*
* 将镶嵌对象设置到 Layer3DSettingVolume 中进行体渲染之前，请根据想要渲染的数据集类型，按照以下格式对镶嵌对象的属性进行设置：
* 1、传入的对象的属性名必须为 X、Y、GridValue，顺序不能乱，否则无法渲染（注意大小写）；
* 2、需要渲染的数据集的属性值必须为浮点型（即 FieldType 为 DB_SINGLE、 DB_DOUBLE 中的一种）；
* 3、X 为经度（以度作单位），Y 为纬度（以度作单位），GridValue 为属性值；
* 4、经纬度必须为点数据集经纬度坐标系统。
* </p>
*/
public class Layer3DSettingVolume extends Layer3DSetting
{
    // / <summary>
    // / 体图层的透明度渲染类型
    // / </summary>
    // / <remarks>透明系数，取值范围[0,100]，值越小越透明。</remarks>
    private int opaqueRate;

    // / <summary>
    // / 体图层的颜色设置
    // / </summary>
    private Colors colorTable;

    // / <summary>
    // / 体图层网格值的颜色表。
    // / </summary>
    // / <remarks>这里体图层的网格值是指体数据中经过插值成功后的网格值，而非设置体计算区域时的网格值。</remarks>
    private double[] gridValueTable;

    // / <summary>
    // / 获取或设置体图层用于钳平的另一个的图层的名称。 当设置体图层用于钳平的另一个的图层的名称为非空字符串时，体将裁剪钳平背景图层对应 x,y 位置的表面以下的区域。
    // / </summary>
    // / <value>体图层用于钳平的另一个的图层的名称。</value>
    private String clampLayer;

    // 体渲染方式
    private VolumeRenderMode renderMode;

    // / <summary>
    // / 体图层所在的基准位置
    // / </summary>
    private Point3D position;

    // / <summary>
    // / 体图层是否显示线框
    // / </summary>
    private boolean boxWireframeVisible;

    // / <summary>
    // / 体图层体绘区域栅格面板上的X方向的缩放系数 （值大于0）
    // / </summary>
    private double scaleX;

    // / <summary>
    // / 体图层体绘区域栅格面板上的Y方向的缩放系数 （值大于0）
    // / </summary>
    private double scaleY;

    // / <summary>
    // / 体图层体绘区域栅格面板上的Z方向的缩放系数 （值大于0）
    // / </summary>
    private double scaleZ;

    // / <summary>
    // / 栅格坐标系统中，栅格面板X方向的范围（值大于0）
    // / </summary>
    private double extentX;

    // / <summary>
    // / 栅格坐标系统中，栅格面板Y方向的范围（值大于0）
    // / </summary>
    private double extentY;

    // / <summary>
    // / 栅格坐标系统中，栅格面板Z方向的范围（值大于0）
    // / </summary>
    private double extentZ;

    // / <summary>
    // / 栅格面板的范围
    // / </summary>
    private BoundingBox boundingBox;

    // 构造函数
    protected Layer3DSettingVolume(Layer3D layer3D)
    {
	m_Layer3D = layer3D; 
	long layer3DHandle = InternalHandle.getHandle(layer3D);
	// The layer must be a Layer3DDataset, or this cast throws ClassCastException. The colour table
	// is fetched with the dataset handle together with the layer handle.
	long datasource = InternalHandle.getHandle(((Layer3DDataset) layer3D).getDataset()); 
	long colors = Layer3DNative.jni_GetColorsetTable(layer3DHandle, datasource); 
	// The native colour table handle is wrapped once here. getColorTable later re-points this same
	// object if the layer reports a different native table.
	this.colorTable = InternalColors.createInstance(colors, false);
	// Grid values are read from native only here. Afterwards getGridValueTable returns this cached
	// array until setGridValueTable replaces it.
	gridValueTable = Layer3DNative.jni_GetgridValueTable(layer3DHandle);
    }

    public Layer3DSettingVolume()
    {
	// These are the defaults for a detached setting: full opacity, an empty colour table, no clamp
	// layer, and volume rendering at the origin with the wireframe shown and unit scale on all
	// three axes. m_Layer3D is not assigned here.
	opaqueRate = 100;
	Colors colors = new Colors();
	// The new Colors is flagged non-disposable before its native handle is passed to
	// InternalColors.createInstance to build colorTable.
	InternalHandleDisposable.setIsDisposable(colors, false);
	colorTable = InternalColors.createInstance(InternalHandle.getHandle(colors), false);
	clampLayer = null;
	renderMode = VolumeRenderMode.VOLUMERENDERING;
	position = new Point3D(0.0, 0.0, 0.0);
	boxWireframeVisible = true;
	scaleX = 1.0;
	scaleY = 1.0;
	scaleZ = 1.0;
    }

    public Layer3DSettingVolume(Layer3DSettingVolume layer3DSetting)
    {
	// This copy constructor gives the new object its own copy of the source's colour table and
	// copies every other field; the copy is not bound to a layer.
	Colors colors = new Colors(layer3DSetting.colorTable);
	// The duplicated table gets the same treatment as in the default constructor: it is flagged
	// non-disposable and its handle is wrapped into colorTable.
	InternalHandleDisposable.setIsDisposable(colors, false);
	colorTable = InternalColors.createInstance(InternalHandle.getHandle(colors), false);
	opaqueRate = layer3DSetting.opaqueRate;
	// The grid value array, position and bounding box are assigned by reference, so the copy and
	// the source share those objects.
	gridValueTable = layer3DSetting.gridValueTable;
	clampLayer = layer3DSetting.clampLayer;
	renderMode = layer3DSetting.renderMode;
	position = layer3DSetting.position;
	boxWireframeVisible = layer3DSetting.boxWireframeVisible;
	scaleX = layer3DSetting.scaleX;
	scaleY = layer3DSetting.scaleY;
	scaleZ = layer3DSetting.scaleZ;
	extentX = layer3DSetting.extentX;
	extentY = layer3DSetting.extentY;
	extentZ = layer3DSetting.extentZ;
	boundingBox = layer3DSetting.boundingBox;
    }

    // / <summary>
    // / 获取体图层的类型
    // / </summary>
    // / <returns>体图层的类型 </returns>
    public Layer3DSettingType getType()
    {
        // Like most members here, this starts with the disposed check. Once the check passes, the
        // result is always VOLUME.
        if (isDisposed())
        {
            String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(info);
        }
    	return Layer3DSettingType.VOLUME;
    }

    // / <summary>
    // / 体图层的透明度渲染类型
    // / </summary>
    // / <remarks>透明系数<paramref name="i"/>，取值范围[0,100]，值越小越透明。</remarks>
    // / <param name="i">渲染透明系数</param>
    public int getOpaqueRate()
    {
        if (isDisposed())
        {
            String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(info);
        }
    	// The rate is read from the native layer on every call; the opaqueRate field is not
    	// consulted.
    	return Layer3DNative.jni_GetOpaqueRate(InternalHandle.getHandle(m_Layer3D));
    }
   
    public void setOpaqueRate(int i)
    {
        if (isDisposed())
        {
            String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(info);
        }
    	// No range check is made in Java. The value goes straight to native, and the opaqueRate
    	// field is left unchanged.
    	Layer3DNative.jni_SetOpaqueRate(InternalHandle.getHandle(m_Layer3D), i);
    }

    // / <summary>
    // / 体图层的颜色设置
    // / </summary>
    public Colors getColorTable()
    {
    	// A missing colour table, or one whose handle is zero, is reported with the disposed
    	// message before the general disposed check runs.
    	if (colorTable == null || InternalHandle.getHandle(colorTable) == 0)
    	{
    		String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
    		throw new IllegalStateException(info);
    	}
    	if (isDisposed())
        {
            String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(info);
        }
    	// This fetches the layer's current native table. When that handle is non-zero and differs
    	// from the one colorTable wraps, colorTable is re-pointed to it, so callers keep getting
    	// the same Colors object while it follows native changes. A zero native handle leaves
    	// colorTable as it was.
    	long colorNative = Layer3DNative.jni_GetColorTable(InternalHandle.getHandle(m_Layer3D));
    	if (colorTable != null && colorNative != 0 && InternalHandle.getHandle(colorTable) != colorNative)
    	{
    		InternalColors.changeHandle(colorTable, colorNative);
    	}
    	return colorTable;
    }
    
     
    public void setColorTable(Colors colors)
    {
    	// Unlike the other setters, this one skips isDisposed. Instead it requires a live
    	// colorTable, a bound layer and a non-zero layer handle; an unbound setting throws
    	// IllegalStateException with the argument-null message.
    	if (colorTable == null || InternalHandle.getHandle(colorTable) == 0)
    	{
    		String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
    		throw new IllegalStateException(info);
    	}
    	long layer3DHandle = 0;           
        if (m_Layer3D == null)
        {
        	String info = InternalResource.loadString("Layer3DSettingVolume", "Global_ArgumentNull", "realspace_resources");
        	throw new IllegalStateException(info);
        }
        else
        {
        	layer3DHandle = InternalHandle.getHandle(m_Layer3D);
        	if (layer3DHandle == 0)
        	{
        		String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
        		throw new IllegalStateException(info);
        	}
        }
        
        // The native layer is given the handle of a new Colors built from the caller's table, not
        // the caller's own handle. colorTable is not updated here; the next getColorTable call
        // re-points it to whatever handle the layer then reports.
        Colors colorsCopy=new Colors(colors);
    	long colorHandle=InternalHandle.getHandle(colorsCopy);
    	Layer3DNative.jni_SetColorTable(layer3DHandle, colorHandle);
    }

    // / <summary>
    // / 设置体图层网格值的颜色表。
    // / </summary>
    // / <remarks>这里体图层的网格值是指体数据中经过插值成功后的网格值，而非设置体计算区域时的网格值。</remarks>
    public double[] getGridValueTable()
    {
        if (isDisposed())
        {
            String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(info);
        }
    	// This returns the cached array itself, not a copy, and does not query native.
    	return this.gridValueTable;
    }
    
    public void setGridValueTable(double[] gridValues)
    {
        if (isDisposed())
        {
            String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(info);
        }
    	long layer3DHandle = InternalHandle.getHandle(m_Layer3D);
    	if(gridValues!=null)
    	{
    		// Native receives a clone, while the field keeps the caller's array, so the caller and
    		// this setting share one array. A null argument throws IllegalArgumentException before
    		// anything is changed.
    		Layer3DNative.jni_SetGridValueTable(layer3DHandle, gridValues.clone());
    		this.gridValueTable = gridValues;
    	}
    	else
    	{
    		String info = InternalResource.loadString("value", "Global_ArgumentNull", "realspace_resources");
    		throw new IllegalArgumentException(info);
    	}
    }
   

    // / <summary>
    // / 获取或设置体图层用于钳平的另一个的图层的名称。 当设置体图层用于钳平的另一个的图层的名称为非空字符串时，体将裁剪钳平背景图层对应 x,y 位置的表面以下的区域。
    // / </summary>
    // / <value>体图层用于钳平的另一个的图层的名称。</value>
    public String getClampLayer()
    {
        if (isDisposed())
        {
            String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(info);
        }
        return this.clampLayer;
    }

    public void setClampLayer(String clampLayer)
    {
        if (isDisposed())
        {
            String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(info);
        }

        // The name is stored before the native call, so an unbound setting simply keeps it. When
        // bound, the handle of the owning collection m_layer3Ds is passed along with the layer
        // handle.
        this.clampLayer = clampLayer;
        if (m_Layer3D != null)
        {
            long curNativeHandle = InternalHandle.getHandle(m_Layer3D);
            long curNativeLayers3Ds = InternalHandle.getHandle(m_Layer3D.m_layer3Ds);
            // 本地层设置失败时清空钳平图层名称
            if (Layer3DNative.jni_SetClampLayer(curNativeHandle, curNativeLayers3Ds, clampLayer) == null)
                this.clampLayer = null;
        }
    }

    // / <summary>
    // / 获取或设置体图层体绘区域栅格面板是否以线框的形式表示。
    // / </summary>
    // / <value>表示体图层体绘区域栅格面板是否以线框的形式表示。默认值为true。</value>

    public boolean isBoxWireframeVisible()
    {
        if (isDisposed())
        {
            String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(info);
        }
        if (m_Layer3D != null)
        {
             // When bound, the cached flag is refreshed from native before it is returned. When
             // unbound, the last value set is returned, which is true after the public
             // constructor.
             this.boxWireframeVisible =Layer3DNative.jni_IsBoxWireframeVisible(InternalHandle.getHandle(m_Layer3D));
        }
        
        return this.boxWireframeVisible;
    }

    
    public void setBoxWireframeVisible(boolean boxWireframeVisible)
    {
        if (isDisposed())
        {
            String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(info);
        }
        // The cache is updated even when unbound, so isBoxWireframeVisible on a detached setting
        // returns this value.
        this.boxWireframeVisible = boxWireframeVisible;
        if (m_Layer3D != null)
        {
           Layer3DNative.jni_SetBoxWireframeVisible(InternalHandle.getHandle(m_Layer3D),boxWireframeVisible);
        }
        
    }


    public void dispose()
    {
        if (isDisposed())
        {
            String info = InternalResource.loadString("Layer3DSettingVolume", "Handle_ObjectHasBeenDisposed", "realspace_resources");
            throw new IllegalStateException(info);
        }
        // This removes the volume through the owning layer collection, keyed by the clamp layer
        // name; a detached setting has nothing to remove.
        if (m_Layer3D != null)
        {
            long layer3DsHandle=InternalHandle.getHandle(m_Layer3D.m_layer3Ds);
            Layer3DNative.jni_RemoveVolume(layer3DsHandle,clampLayer);
        }
    }

    void reset(Layer3DSetting layer3DSetting)
    {
        // The source must be a Layer3DSettingVolume, or this cast throws ClassCastException. Each
        // value is read through the source's getters and written through this object's setters,
        // which push it to native. setColorTable runs first and throws if this setting is unbound,
        // so in that case nothing else is applied.
        Layer3DSettingVolume volume = (Layer3DSettingVolume)layer3DSetting;
        this.setColorTable(volume.getColorTable());
        this.setGridValueTable(volume.getGridValueTable());
        this.setOpaqueRate(volume.getOpaqueRate());
        this.setBoxWireframeVisible(volume.isBoxWireframeVisible());
        this.setClampLayer(volume.getClampLayer());
    }

    @Override
	void clearHandle() {
		// Only the reference to the layer is dropped; no native call is made here.
		m_Layer3D = null;
		
	}
}

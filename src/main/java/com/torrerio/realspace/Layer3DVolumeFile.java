package com.torrerio.realspace;

/**
* <p>
* 体图层。
* 该类使用时，需要对其进行详细配置，本类统一将所有可配置参数统一到 Layer3DSettingVolume 一起进行设置，体渲染之前将相关数据转为体图的相关数据格式并赋值，便于对体图层的处理，
* 再由 Layer3DSettingVolume 的方法对体图层进行渲染。
* </p>
* <p>
* 将镶嵌对象设置到 Layer3DSettingVolume 中进行体渲染之前，请根据想要渲染的数据集类型，按照以下格式对镶嵌对象的属性进行设置：
* 1、传入的对象的属性名必须为 X、Y、GridValue，顺序不能乱，否则无法渲染（注意大小写）；
* 2、需要渲染的数据集的属性值必须为浮点型（即 FieldType 为 DB_SINGLE、 DB_DOUBLE 中的一种）；
* 3、X 为经度（以度作单位），Y 为纬度（以度作单位），GridValue 为属性值；
* 4、经纬度必须为点数据集经纬度坐标系统。
* </p>
*/
public class Layer3DVolumeFile extends Layer3D
{
	

	/**
	 * The constructor is package-private, so these layers are only built from a native handle
	 * within the package.
	 */
	Layer3DVolumeFile(long handle,Layer3Ds layer3Ds)
	{
		super(handle,layer3Ds);
	}

	@Override
	protected void clearHandle()
	{
		// This only defers to the base class; it adds no cleanup of its own.
		super.clearHandle();
	}

	
}

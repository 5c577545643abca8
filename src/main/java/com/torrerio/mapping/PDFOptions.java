package com.torrerio.mapping;

/** 
 指定导出 PDF 时的导出选项，其中包括是否整幅输出，是否采用矢量输出，点对象、线对象和面对象是否保留原有风格。
*/
class PDFOptions
{
	private boolean entire = false;
	private boolean vector = true;
	private boolean pointStyleRetained = true;
	private boolean lineStyleRetained = true;
	private boolean regionStyleRetained = true;

	/** 
	 构造一个 PDFOptions 对象，并设置为默认值
	*/
	public PDFOptions()
	{
		// These are the same values as the field initializers, so this constructor matches the
		// defaults exactly.
		entire = false;
		lineStyleRetained = true;
		pointStyleRetained = true;
		regionStyleRetained = true;
		vector = true;
	}

	/** 
	 构造一个 PDFOptions 对象。
	 @param entire 是否整幅输出。
	 @param vector 是否采用矢量输出。
	*/
	public PDFOptions(boolean entire, boolean vector)
	{
		// Only entire and vector are taken from the arguments. The point, line and region flags
		// keep their initializer value of true.
		this.entire = entire;
		this.vector = vector;
	}

	/** 
	 获取是否整幅输出
	 @return 是否整幅输出。true 表示整幅输出，false 表示按当前窗口输出
	*/
	public boolean isEntire()
	{
		return this.entire;
	}

	/** 
	 设置是否整幅输出
	 @param value 是否整幅输出。true 表示整幅输出，false 表示按当前窗口输出。
	*/
	public void setEntire(boolean value)
	{
		this.entire = value;
	}

	/** 
	 获取矢量输出方式或位图输出方式。
	 @return true 表示矢量输出方式，false 表示位图输出方式。
	*/
	public boolean isVector()
	{
		return this.vector;
	}

	/** 
	 设置矢量输出/位图输出
	 @param value true 表示矢量输出方式，false 表示位图输出方式。
	*/
	public void setVector(boolean value)
	{
		this.vector = value;
	}

	/** 
	 获取点对象是否保留原有风格
	 @return 是保留原有风格，返回 true，否则为 false。
	*/
	public boolean isPointStyleRetained()
	{
		return this.pointStyleRetained;
	}

	/** 
	 设置点对象是否保留原有风格
	 @param  value 是保留原有风格设为 true，否则为 false。
	*/
	public void setPointStyleRetained(boolean value)
	{
		this.pointStyleRetained = value;
	}

	/** 
	 获取线对象是否保留原有风格
	 @return 是保留原有风格，返回 true，否则为 false。
	*/
	public boolean isLineStyleRetained()
	{
		return this.lineStyleRetained;
	}

	/** 
	 设置线对象是否保留原有风格
	 @param value 是保留原有风格设为 true，否则为 false。
	*/
	public void setLineStyleRetained(boolean value)
	{
		this.lineStyleRetained = value;
	}

	/** 
	 获取面对象是否保留原有风格
	 @return 是保留原有风格，返回true，否则为false。
	*/
	public boolean isRegionStyleRetained()
	{
		return this.regionStyleRetained;
	}

	/** 
	 设置面对象是否保留原有风格
	 @param value 是保留原有风格设为 true，否则为 false。
	*/
	public void setRegionStyleRetained(boolean value)
	{
		this.regionStyleRetained = value;
	}

	/**
	 * Formats the object as
	 * {IsEntire=false,IsVector=true,HasPointStyle=true,HasLineStyle=true,HasRegionStyle=true} for
	 * the defaults. The labels use Has* names even though the getters use *StyleRetained.
	 */
	public String toString()
	{
		java.lang.StringBuffer text = new java.lang.StringBuffer();
		text.append("{IsEntire=");
		text.append(this.isEntire());
		text.append(",IsVector=");
		text.append(this.isVector());
		text.append(",HasPointStyle=");
		text.append(this.isPointStyleRetained());
		text.append(",HasLineStyle=");
		text.append(this.isLineStyleRetained());
		text.append(",HasRegionStyle=");
		text.append(this.isRegionStyleRetained());
		text.append("}");
		return text.toString();
	}
}

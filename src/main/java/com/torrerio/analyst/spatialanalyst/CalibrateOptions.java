/*
 * Mutable settings for route calibration: calibration mode, tolerance and its unit, an error-info
 * field name, and five boolean flags. The two constructors set different defaults, and enableAll
 * and disableAll switch all five flags together. No value is validated, so whatever a setter
 * receives is stored as is.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.CalibrateMode;
import com.torrerio.data.Unit;

/** 
路由标定选项类。包含对路由标定进行容差设置、标定模式，是否忽略间隙和返回所有路由和错误字段信息属性的设置。
*/
public class CalibrateOptions {
	
	private CalibrateMode routeCalibrationMode;
	private double tolerance;
	private String errorInfoField;
	/**
	 * The three numbered options have no getters or setters here; only the constructors, enableAll
	 * and disableAll change them.
	 */
	private boolean firstOption;
	private boolean secondOption;
	private boolean thirdOption;
	private boolean ignoringGaps;
	private boolean retainingAllRoutes;
	/**
	 * Left null by the two-argument constructor. Only the no-argument constructor sets it to
	 * METER.
	 */
	private Unit toleranceUnit;
	
	
	public CalibrateOptions(){
		this.routeCalibrationMode=CalibrateMode.BYDISTANCE;
		// The default tolerance of 1e-10 is read in toleranceUnit, which is meters with this
		// constructor.
		this.tolerance=1e-10;
		this.firstOption=true;
		this.secondOption=true;
		this.thirdOption=true;
		this.ignoringGaps=true;
		this.retainingAllRoutes=true;
		this.toleranceUnit=Unit.METER;
	}
	
	/** 
	创建CalibrateOptions实例。
	@param calibrateMode 标定方法（按距离或按百分比）
	@param tolerance 容限值。即进行路由标定时可接受的标定点与进行标定的路由的最大距离，用户可根据实际容限情况调整。
	*/
	public CalibrateOptions(CalibrateMode calibrateMode,double tolerance){
		// A null mode is stored without a check.
		this.routeCalibrationMode=calibrateMode;
		this.tolerance=tolerance;
		this.firstOption=true;
		this.secondOption=true;
		this.thirdOption=true;
		this.ignoringGaps=true;
		// toleranceUnit is not set here, so it remains null until setToleranceUnit is called.
		// errorInfoField stays null in both constructors.
		this.retainingAllRoutes=true;
	}
	/** 
	启用该对象的所有布尔型属性。
	*/
	public void enableAll(){
		// Sets the same five flags the constructors set to true.
		this.firstOption=true;
		this.secondOption=true;
		this.thirdOption=true;
		this.ignoringGaps=true;
		this.retainingAllRoutes=true;
	}
	/** 
	禁用该对象的所有布尔型属性。
	*/
	public void disableAll(){
		// Clears every flag, including ignoringGaps and retainingAllRoutes, which have their own
		// setters.
		this.firstOption=false;
		this.secondOption=false;
		this.thirdOption=false;
		this.ignoringGaps=false;
		this.retainingAllRoutes=false;
	}
	
	/** 
	返回路由的标定模式。
	@return 路由的标定模式。
	*/
	public CalibrateMode getRouteCalibrationMode (){
		return this.routeCalibrationMode;
	}
	
	/** 
	设置路由的标定模式,可以按距离或按百分比进行标定。
	@param calibrateMode 新的标定模式。
	*/
	public void setRouteCalibrationMode(CalibrateMode calibrateMode){
		this.routeCalibrationMode=calibrateMode;
	}
	
	/** 
	返回由用户设置的容限值。
	@return 容限值。
	*/
	public double getTolerance(){
		return this.tolerance;
	}
	
	/** 
	设置行路标定容限值,即是署名可接受的标注表与路由之间的最大距离。
	@param tolerance 新的容限值。
	*/
	public void setTolerance(double tolerance){
		// Zero or negative values are accepted unchanged.
		this.tolerance=tolerance;
	}
	
	/** 
	返回在执行生成路由事件层过程中路由中的间隙是否被忽略。
	@return 路由中的间隙是否被忽略。
	*/
	public boolean getIgnoringGaps(){
		return this.ignoringGaps;
	}
	
	/** 
	设置在执行生成路由事件层过程中路由中的间隙是否忽略。true表示忽略路由中的间隙，否则表示不忽略。
	@param ignoringGaps 新的间隙忽略布尔变量。
	*/
	public void setIgnoringGaps(boolean ignoringGaps){
		this.ignoringGaps=ignoringGaps;
	}
	
	/** 
	返回在生成路由中是否返回所有路由(包括含有错误信息(如:距离大于容限值)的路由)。
	@return 是否返回所有路由布尔变量。
	*/
	public boolean getRetainingAllRoutes(){
		return this.retainingAllRoutes;
	}
	
	/** 
	设置在生成路由中是返回所有路由(包括含有错误信息(如:距离大于容限值)的路由)。true表示返回，否则表示不返回。
	@param retainingAllRoutes 新的返回所有路由布尔变量。
	*/
	public void setRetainingAllRoutes(boolean retainingAllRoutes){
		this.retainingAllRoutes=retainingAllRoutes;
	}
	
	/** 
	返回当前对象的容限值单位。
	@return 指定路由标定时的容限值单位。
	*/
	public Unit getToleranceUnit (){
		return this.toleranceUnit;
	}
	
	/** 
	设置当前对象的容限值单位。
	@param toleranceUnit 指定路由标定时的容限值单位。
	*/
	public void setToleranceUnit (Unit toleranceUnit){
		this.toleranceUnit=toleranceUnit;
	}
	
	/** 
	用于获取当前创建的事件在不能被标定时所包含的错误信息。
	@return 当前创建的事件在不能被标定时所包含的错误信息。
	*/
	public String getErrorInfoField (){
		return this.errorInfoField;
	}
	
	/** 
	设置当前创建的事件在不能被标定时所包含的错误信息。
	@param errorInfoField 当前创建的事件在不能被标定时的错误信息。
	*/
	public void setErrorInfoField (String errorInfoField){
		this.errorInfoField=errorInfoField;
	}
}

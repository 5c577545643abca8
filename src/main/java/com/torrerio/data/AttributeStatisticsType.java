/*
 * Lists nine attribute statistics kinds as Enum constants numbered 1 to 9, each passing the same
 * number for both constructor arguments. Each constant gets a display title that is loaded by key
 * from the data_resources bundle.
 */
package com.torrerio.data;

/**
 * <P>属性统计类型。
 * <P>
 * 
 */
public class AttributeStatisticsType extends Enum{
	public final static AttributeStatisticsType VALUE = new AttributeStatisticsType(1,1);
	public final static AttributeStatisticsType AVERAGE = new AttributeStatisticsType(2,2);
	public final static AttributeStatisticsType SUM = new AttributeStatisticsType(3,3);
	public final static AttributeStatisticsType MAXVALUE = new AttributeStatisticsType(4,4);
	public final static AttributeStatisticsType MINVALUE = new AttributeStatisticsType(5,5);
	public final static AttributeStatisticsType MINID = new AttributeStatisticsType(6,6);
	public final static AttributeStatisticsType MAXID = new AttributeStatisticsType(7,7);
	public final static AttributeStatisticsType MAXAREA = new AttributeStatisticsType(8,8);
	public final static AttributeStatisticsType CONCAT = new AttributeStatisticsType(9,9);

	private AttributeStatisticsType(int type,int i) {
		super(type,i);
	}
	
	@Override
	public String toString(){
		// Each constant is matched by identity and its title is looked up by key in
		// data_resources; the empty string remains only if no branch matches.
		String statisticsType = "";
		if(this ==VALUE){
			statisticsType = InternalResource.loadString("","Value", "data_resources");
		}else if(this == AVERAGE){
			statisticsType = InternalResource.loadString("","Average", "data_resources");
		}else if(this == SUM){
			statisticsType = InternalResource.loadString("","Sum", "data_resources");
		}else if(this ==MAXVALUE){
			statisticsType = InternalResource.loadString("","MaxValue", "data_resources");
		}else if(this == MINVALUE){
			statisticsType = InternalResource.loadString("","MinValue", "data_resources");
		}else if(this == MINID){
			statisticsType = InternalResource.loadString("","MinID", "data_resources");
		}else if(this == MAXID){
			statisticsType = InternalResource.loadString("","MaxID", "data_resources");
		}else if(this == MAXAREA){
			statisticsType = InternalResource.loadString("","MaxArea", "data_resources");
		}else if(this == CONCAT){
			statisticsType = InternalResource.loadString("","Concat", "data_resources");
		}
		return statisticsType;
	}
	
	/**
	 * 返回统计类型的标题
	 *
	 * @return 统计类型的标题
	 */
	public String getTitle(){
		// Delegates to toString, so the title and the string form are the same localized text.
		return toString();
	}
}

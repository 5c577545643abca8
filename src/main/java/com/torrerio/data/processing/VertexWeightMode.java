package com.torrerio.data.processing;

/**
 * Constants that select the weight used when simplifying vertices: none, a dataset field, shortest
 * adjacent edge, original model category or height. Codes run 0 to 3 and then jump to 8 for
 * height, and each is passed as both value and ugcValue.
 */
public class VertexWeightMode extends com.torrerio.data.Enum {
		
		private VertexWeightMode(int value, int ugcValue){
			super(value, ugcValue);
		}
		
		/*
		 *顶点不采用权重简化。
		 */
		public static final VertexWeightMode VWM_NONE = new VertexWeightMode(0, 0);
		
		/**
		 *根据数据集字段权重优化顶点属性。
		 */
		public static final VertexWeightMode VWM_DATASETFIELD  = new VertexWeightMode(1, 1);
		
		/**
		 *根据邻边最短原则优化顶点属性。
		 */
		public static final VertexWeightMode VWM_EDGELENGTHMIN   = new VertexWeightMode(2, 2);
		
		/**
		 *根据原始模型分类优化顶点属性。
		 */
		public static final VertexWeightMode VWM_ORIGINALCATEGORY  = new VertexWeightMode(3, 3);


		/**
		 *根据高度属性优化顶点属性。
		 */
		public static final VertexWeightMode VWM_HEIGHT  = new VertexWeightMode(8, 8);
}

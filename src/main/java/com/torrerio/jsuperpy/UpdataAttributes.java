/*
 * Copies statistics of source features onto the target features they match spatially. The first
 * stage turns each (field, mode) pair into a new target field, dropping unknown fields,
 * non-numeric fields for numeric modes, and intersect-area requests unless both datasets are
 * regions. The source values and geometries needed are then cached once, numbered by read order.
 * For each target record, a GeometriesRelation supplies the matching source numbers, and one value
 * per new field is written inside a single batch. The lists built in the first stage stay aligned
 * by position, so entry i in each of them describes the same statistic.
 */
package com.torrerio.jsuperpy;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeometriesRelation;
import com.torrerio.data.Geometrist;
import com.torrerio.data.Geometry;
import com.torrerio.data.Recordset;
import com.torrerio.data.SpatialQueryMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static members; the private constructor prevents instances.
 */
final class UpdataAttributes {
	private UpdataAttributes()
	{
	}
	
	// The values of one field share a type, so each is Comparable to the others.
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static final Comparator<Object> NATURAL_ORDER = (a, b) -> ((Comparable) a).compareTo(b);
	
	/**
	 * Adds the result fields to target and fills them for every target record. It returns true
	 * once the batch is committed, and throws on null arguments, lists of different sizes, or a
	 * recordset that cannot be opened.
	 */
	static public boolean updateAttributes(DatasetVector source, DatasetVector target, SpatialQueryMode spatialQueryMode,
			List<String> statFields, List<StatisticsMode> statModes, double tolerance)
	{
		if( source == null )
		{
			throw new IllegalArgumentException("DatasetVector source is null");
		}
		
		if( target == null )
		{
			throw new IllegalArgumentException("DatasetVector target is null");
		}
		
		if( spatialQueryMode == null )
		{
			throw new IllegalArgumentException("Spatial Query Mode is null");
		}
		
		if( statFields == null )
		{
			throw new IllegalArgumentException("Statistics field names is null");
		}
		
		if( statModes == null )
		{
			throw new IllegalArgumentException("Statistics modes is null");
		}
		
		// statFields and statModes are read as pairs by position, so their sizes must match.
		if( statFields.size() != statModes.size() )
		{
			throw new RuntimeException("The count of stat field names is not equal stat modes");
		}
		
		// A non-positive tolerance is replaced with 1e-6 before it is given to the
		// GeometriesRelation.
		if( tolerance <= 0 )
		{
			tolerance = 0.000001;
		}
		
		FieldInfos sourceFieldInfos = source.getFieldInfos();
		ArrayList<FieldInfo> targetFieldInfos = new ArrayList<FieldInfo>();
		ArrayList<String> aryStatSourceField = new ArrayList<String>();
		ArrayList<StatisticsMode> aryStatFieldStat = new ArrayList<StatisticsMode>();
		boolean hasRecordCountStat = false;
		for( int i = 0; i < statFields.size(); i++ )
		{
			String fieldName = statFields.get(i);
			StatisticsMode statMode = statModes.get(i);
			// COUNT ignores its field name and yields a single RecordCount column however many
			// times it is requested. Its source name is left empty, and the caching loop stores
			// null for a source index of -1.
			if( statMode == StatisticsMode.COUNT )
			{
				// 记录个数
				if( hasRecordCountStat == false )
				{
					targetFieldInfos.add(new FieldInfo("RecordCount", FieldType.INT32));
					hasRecordCountStat = true;
					
					aryStatSourceField.add("");
					aryStatFieldStat.add(StatisticsMode.COUNT);
				}
				
				continue;
			}
			
			int sourceFieldIndex = sourceFieldInfos.indexOf(fieldName);
			// Names not found in the source are dropped silently, so they get no target field and
			// no entry in the lists.
			if( sourceFieldIndex == -1 )
			{
				continue;
			}
			
			FieldInfo fieldInfo = sourceFieldInfos.get(sourceFieldIndex);
			if( statMode == StatisticsMode.MAX )
			{
				// 最大值
				FieldInfo newFieldInfo = new FieldInfo(fieldInfo);
				// MAX, MIN and MODALVALUE copy the source field's definition, so the result keeps
				// the source type; only the name is suffixed.
				newFieldInfo.setName(fieldName + "_Max");
				newFieldInfo.setCaption(newFieldInfo.getName());
				targetFieldInfos.add(newFieldInfo);
				
				aryStatSourceField.add(fieldName);
				aryStatFieldStat.add(statMode);
			}
			else if( statMode == StatisticsMode.MIN )
			{
				// 最小值
				FieldInfo newFieldInfo = new FieldInfo(fieldInfo);
				newFieldInfo.setName(fieldName + "_Min");
				targetFieldInfos.add(newFieldInfo);
				newFieldInfo.setCaption(newFieldInfo.getName());
				
				aryStatSourceField.add(fieldName);
				aryStatFieldStat.add(statMode);
			}
			else if( statMode == StatisticsMode.MODALVALUE )
			{
				// 众数值
				FieldInfo newFieldInfo = new FieldInfo(fieldInfo);
				newFieldInfo.setName(fieldName + "_ModalValue");
				newFieldInfo.setCaption(newFieldInfo.getName());
				targetFieldInfos.add(newFieldInfo);
				
				aryStatSourceField.add(fieldName);
				aryStatFieldStat.add(statMode);
			}
			else if( statMode == StatisticsMode.SUM )
			{
				// 选定的源字段的Sum值
				if( Converts.isNumericalField(fieldInfo.getType()) )
				{
					// Numeric modes store their result in a DOUBLE field. A non-numeric source
					// field gets no target field and no entry.
					FieldInfo newFieldInfo = new FieldInfo(fieldName + "_Sum", FieldType.DOUBLE);
					newFieldInfo.setCaption(newFieldInfo.getName());
					targetFieldInfos.add(newFieldInfo);
					
					aryStatSourceField.add(fieldName);
					aryStatFieldStat.add(statMode);
				}
			}
			else if( statMode == StatisticsMode.STDEV )
			{
				// 选定的源字段的标准差值
				if( Converts.isNumericalField(fieldInfo.getType()) )
				{
					FieldInfo newFieldInfo = new FieldInfo(fieldName + "_Sum", FieldType.DOUBLE);
					newFieldInfo.setCaption(newFieldInfo.getName());
					// Each branch that adds one target field also adds one source name and one
					// mode, which keeps index i meaning the same statistic in all three lists.
					targetFieldInfos.add(new FieldInfo(fieldName + "_Stdev", FieldType.DOUBLE));
					
					aryStatSourceField.add(fieldName);
					aryStatFieldStat.add(statMode);
				}
			}
			else if( statMode == StatisticsMode.VAR )
			{
				// 选定的源字段的方差值
				if( Converts.isNumericalField(fieldInfo.getType()) )
				{
					FieldInfo newFieldInfo = new FieldInfo(fieldName + "_Sum", FieldType.DOUBLE);
					newFieldInfo.setCaption(newFieldInfo.getName());
					targetFieldInfos.add(new FieldInfo(fieldName + "_Var", FieldType.DOUBLE));
					
					aryStatSourceField.add(fieldName);
					aryStatFieldStat.add(statMode);
				}
			}
			else if( statMode == StatisticsMode.MEAN )
			{
				// 选定的源字段的平均值
				if( Converts.isNumericalField(fieldInfo.getType()) )
				{
					FieldInfo newFieldInfo = new FieldInfo(fieldName + "_Sum", FieldType.DOUBLE);
					newFieldInfo.setCaption(newFieldInfo.getName());
					targetFieldInfos.add(new FieldInfo(fieldName + "_Mean", FieldType.DOUBLE));
					
					aryStatSourceField.add(fieldName);
					aryStatFieldStat.add(statMode);
				}
			}
			else if( statMode == StatisticsMode.MAXINTERSECTAREA )
			{
				// 选定的源字段中来自满足空间查询条件多边形数据集中相交面积最大的多边形的字段值
				if( source.getType() == DatasetType.REGION && target.getType() == DatasetType.REGION )
				{
					// Intersect area needs region geometry on both sides, so the request is
					// dropped for any other dataset types.
					FieldInfo newFieldInfo = new FieldInfo(fieldInfo);
					newFieldInfo.setName(fieldName + "_MaxItArea");
					targetFieldInfos.add(newFieldInfo);
					newFieldInfo.setCaption(newFieldInfo.getName());
					
					aryStatSourceField.add(fieldName);
					aryStatFieldStat.add(statMode);
				}
			}
		}
		
		ArrayList<Integer> aryStatResultFieldIndex = new ArrayList<Integer>();
		// A name already taken in target is replaced with the one target reports as available. The
		// int returned by add is kept per statistic and used later as the field index to write.
		for(int i = 0; i < targetFieldInfos.size(); i++)
		{
			FieldInfo fieldInfo = targetFieldInfos.get(i);
			if( target.isAvailableFieldName(fieldInfo.getName()) )
			{
				aryStatResultFieldIndex.add(target.getFieldInfos().add(fieldInfo));
			}
			else
			{
				String validFieldName = target.getAvailableFieldName(fieldInfo.getName());
				fieldInfo.setName(validFieldName);
				aryStatResultFieldIndex.add(target.getFieldInfos().add(fieldInfo));
			}
		}
		
		// 所有的待统计的源字段索引。其索引值可能会重复
		int[] aryStatSourceFieldIndex = new int[aryStatSourceField.size()];
		// The set removes repeated source fields so each is read only once per record. Its
		// iteration order is arbitrary, so positions are found by searching below.
		HashSet<Integer> fieldsSet = new HashSet<Integer>();
		// 将所有需要统计的字段
		for(int i = 0; i < aryStatSourceField.size(); i++)
		{
			aryStatSourceFieldIndex[i] = sourceFieldInfos.indexOf(aryStatSourceField.get(i));
			fieldsSet.add(aryStatSourceFieldIndex[i]);
		}
		Integer[] saveValueFields = new Integer[fieldsSet.size()]; 
		fieldsSet.toArray(saveValueFields);
		// 所有源待统计字段索引在需要保存字段里面的索引值
		int[] statFieldsIndex = new int[aryStatSourceFieldIndex.length];
		// Maps each statistic to its slot in saveValueFields. For MAX and MIN on a field at index
		// 3 and SUM on a field at index 5, aryStatSourceFieldIndex is [3,3,5]; if saveValueFields
		// is [5,3], statFieldsIndex becomes [1,1,0].
		for(int i = 0; i < aryStatSourceFieldIndex.length; i++)
		{
			int j;
			for(j = 0; j < saveValueFields.length; j++)
			{
				if( aryStatSourceFieldIndex[i] == saveValueFields[j].intValue() )
				{
					break;
				}
			}
			
			statFieldsIndex[i] = j;
		}
		
		GeometriesRelation geometriesRelation = new GeometriesRelation();
		geometriesRelation.setTolerance(tolerance);
		Recordset sourceRecordset = source.getRecordset(false, CursorType.STATIC);
		if( sourceRecordset == null )
		{
			throw new RuntimeException("Failed to query source recordset");
		}
		
		// 所有待统计数据集的需要保存字段值
		ArrayList<Object[]> aryValues = new ArrayList<Object[]>(sourceRecordset.getRecordCount());
		// 所有的多边形数据集的几何对象，方便求与它相交的面积.
		ArrayList<GeoRegion> aryRegions = new ArrayList<GeoRegion>(sourceRecordset.getRecordCount());
		// indexSrc numbers the source records 0, 1, 2 and so on in read order. matches later
		// returns these numbers, and they index aryValues directly.
		int indexSrc = 0;
		while( sourceRecordset.isEOF() == false )
		{
			Geometry geo = sourceRecordset.getGeometry();
			geometriesRelation.insert(sourceRecordset.getGeometry(), indexSrc ++);
			
			// One row per source record, with one slot for each distinct source field.
			Object[] values = new Object[saveValueFields.length];
			for(int i = 0; i < saveValueFields.length; i++)
			{
				if( saveValueFields[i].intValue() == -1 )
				{
					values[i] = null; // 记录个数
					continue;
				}
				
				values[i] = sourceRecordset.getFieldValue(saveValueFields[i]);
			}
			
			aryValues.add(values);
			
			if( geo instanceof GeoRegion )
			{
				aryRegions.add((GeoRegion) geo);
			}
			
			sourceRecordset.moveNext();
		}
		
		// Source values and geometries are now cached, so the source recordset can be released
		// before target is opened.
		sourceRecordset.dispose();
		
		Recordset targetRecordset = target.getRecordset(false, CursorType.DYNAMIC);
		if( targetRecordset == null )
		{
			sourceRecordset.dispose();
			throw new RuntimeException("Failed to query target recordset");
		}
		
		// All target writes are buffered and committed by update after the loop.
		targetRecordset.getBatch().begin();
		while( targetRecordset.isEOF() == false )
		{
			Geometry geo = targetRecordset.getGeometry();
			// Source numbers whose geometry meets the query mode against this target geometry;
			// null or empty means no match.
			int[] sourceIndexes = geometriesRelation.matches(geo, spatialQueryMode);
			
			for(int i = 0; i < aryStatFieldStat.size(); i++)
			{
				Object statRes = null;
				StatisticsMode statMode = aryStatFieldStat.get(i);
				// COUNT writes 0 rather than an empty value when nothing matches.
				if( statMode == StatisticsMode.COUNT )
				{
					if( sourceIndexes != null && sourceIndexes.length > 0 )
					{
						statRes = sourceIndexes.length;
					}
					else
					{
						statRes = 0;
					}
				}
				else
				{
					// Every other mode leaves the field empty when nothing matches.
					if( sourceIndexes == null || sourceIndexes.length == 0 )
					{
						statRes = null;
					}
					else
					{
						if( statMode == StatisticsMode.MAX )
						{
							Object[] tempValues = new Object[sourceIndexes.length];
							for(int j = 0; j < sourceIndexes.length; j++)
							{
								// 第i个需要保存字段的值, 对应第j个源记录的索引
								tempValues[j] = aryValues.get(sourceIndexes[j])[statFieldsIndex[i]];
							}
							
							// Natural ordering with empty (null) values first, so the last value
							// is the largest one that is set.
							Arrays.sort(tempValues, Comparator.nullsFirst(NATURAL_ORDER));
							statRes = tempValues[tempValues.length - 1];
						}
						else if( statMode == StatisticsMode.MIN )
						{
							Object[] tempValues = new Object[sourceIndexes.length];
							for(int j = 0; j < sourceIndexes.length; j++)
							{
								// 第i个需要保存字段的值, 对应第j个源记录的索引
								tempValues[j] = aryValues.get(sourceIndexes[j])[statFieldsIndex[i]];
							}
							
							// Nulls sort last here, so the first value is the smallest value that
							// is set, or null if every value is empty.
							Arrays.sort(tempValues, Comparator.nullsLast(NATURAL_ORDER));
							statRes = tempValues[0];
						}
						else if( statMode == StatisticsMode.MODALVALUE )
						{
							Object[] tempValues = new Object[sourceIndexes.length];
							for(int j = 0; j < sourceIndexes.length; j++)
							{
								// 第i个需要保存字段的值, 对应第j个源记录的索引
								tempValues[j] = aryValues.get(sourceIndexes[j])[statFieldsIndex[i]];
							}
							
							// After sorting, equal values sit side by side, so counting runs finds
							// the most frequent value. Values are compared with equals, so equal
							// values count as the same value, and so do empty (null) values.
							Arrays.sort(tempValues, Comparator.nullsFirst(NATURAL_ORDER));
							// The scan keeps the longest earlier run, and ties keep the earlier
							// run in sort order because the test is strict. For [1,1,2,2,3], the
							// run of 1s (2) is saved when 2 appears, the run of 2s (2) does not
							// beat it, and 1 is the result.
							Object prevModalValue = null;
							// 前一个众数的值
							int prevModalCount = 0;
							// 前一个众数的个数
							Object modalValue = null;
							// 当前众数的值
							int modalCount = 0;
							for(int j = 0; j < tempValues.length; j++)
							{
								if( modalCount == 0 )
								{
									modalCount = 1;
									modalValue = tempValues[j];
								}
								else
								{
									if( Objects.equals(modalValue, tempValues[j]) )
									{
										modalCount ++;
									}
									else
									{
										if( modalCount > prevModalCount )
										{
											prevModalCount = modalCount;
											prevModalValue = modalValue;
										}
										
										modalCount = 1;
										modalValue = tempValues[j];
									}
								}
							}
							
							// The final run is never compared inside the loop, so it is checked
							// here.
							if( modalCount > prevModalCount )
							{
								prevModalValue = modalValue;
							}
							
							statRes = prevModalValue;
						}
						else if( statMode == StatisticsMode.SUM )
						{
							double sum = 0.0;
							for(int j = 0; j < sourceIndexes.length; j++)
							{
								sum += Converts.toDouble(aryValues.get(sourceIndexes[j])[statFieldsIndex[i]]);
							}
							
							statRes = sum;
						}
						else if( statMode == StatisticsMode.STDEV )
						{
							double sum = 0.0;
							for(int j = 0; j < sourceIndexes.length; j++)
							{
								sum += Converts.toDouble(aryValues.get(sourceIndexes[j])[statFieldsIndex[i]]);
							}
							
							double average = sum / sourceIndexes.length;
							double powValues = 0;
							for(int j = 0; j < sourceIndexes.length; j++)
							{
								powValues += Math.pow(Converts.toDouble(aryValues.get(sourceIndexes[j])[statFieldsIndex[i]]) - average, 2);
							}
							
							// The squared deviations are divided by n-1. For 2, 4 and 6: the mean
							// is 4, the squares sum to 4+0+4=8, 8/2=4, so the result is 2.
							statRes = Math.sqrt(powValues / (sourceIndexes.length - 1));
						}
						else if( statMode == StatisticsMode.VAR )
						{
							double sum = 0.0;
							for(int j = 0; j < sourceIndexes.length; j++)
							{
								sum += Converts.toDouble(aryValues.get(sourceIndexes[j])[statFieldsIndex[i]]);
							}
							
							double average = sum / sourceIndexes.length;
							double powValues = 0;
							for(int j = 0; j < sourceIndexes.length; j++)
							{
								powValues += Math.pow(Converts.toDouble(aryValues.get(sourceIndexes[j])[statFieldsIndex[i]]) - average, 2);
							}
							
							// Same n-1 divisor as the standard deviation; for 2, 4 and 6 the
							// result is 4.
							statRes = powValues / (sourceIndexes.length - 1);
						}
						else if( statMode == StatisticsMode.MEAN )
						{
							double sum = 0.0;
							for(int j = 0; j < sourceIndexes.length; j++)
							{
								sum += Converts.toDouble(aryValues.get(sourceIndexes[j])[statFieldsIndex[i]]);
							}
							
							statRes = sum / sourceIndexes.length;
						}
						else if( statMode == StatisticsMode.MAXINTERSECTAREA )
						{
							// A target geometry that is not a region gets an empty value.
							if( !(geo instanceof GeoRegion) )
							{
								statRes = null;
							}
							else
							{
								GeoRegion targetRegion = (GeoRegion) geo;
								// Starting below zero lets a clip of zero area still be chosen.
								// Only clips that produce a region are measured, and among equal
								// largest areas the first one wins.
								double maxArea = -1.0;
								int maxAreaIndex = -1;
								for(int j = 0; j < sourceIndexes.length; j++)
								{
									GeoRegion sourceRegion = aryRegions.get(sourceIndexes[j]);
									Geometry geoRes = Geometrist.clip(sourceRegion, targetRegion);
									if (geoRes == null || !(geoRes instanceof GeoRegion) )
									{
										continue;
									}
									
									// 相交面积
									double tempArea = ((GeoRegion) geoRes).getArea();
									if( tempArea > maxArea )
									{
										maxArea = tempArea;
										maxAreaIndex = j;
									}
								}
								
								// If no clip produced a region, the field is left empty.
								if( maxAreaIndex != -1 )
								{
									statRes = aryValues.get(sourceIndexes[maxAreaIndex])[statFieldsIndex[i]];
								}
								else
								{
									statRes = null;
								}
							}
						}
						else
						{
							statRes = null;
						}
					}
				}
				
				// A null result is written as an empty field rather than passed to setFieldValue.
				if( statRes != null )
				{
					targetRecordset.setFieldValue(aryStatResultFieldIndex.get(i).intValue(), statRes);
				}
				else
				{
					targetRecordset.setFieldValueNull(aryStatResultFieldIndex.get(i).intValue());
				}
			}
			
			targetRecordset.moveNext();
		}
		
		// Commits every buffered target edit, then releases the recordset and the relation.
		targetRecordset.getBatch().update();
		targetRecordset.dispose();
		aryRegions.clear();
		geometriesRelation.dispose();
		return true;
	}
}

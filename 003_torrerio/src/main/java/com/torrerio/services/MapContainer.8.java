package com.torrerio.services;
import com.torrerio.data.CoordSysTranslator;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometrist;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Recordset;
import com.torrerio.data.Unit;
import com.torrerio.mapping.Layers;
import com.torrerio.mapping.Map;
import com.torrerio.services.commontypes.Layer;
import com.torrerio.services.commontypes.MeasureParam;
import com.torrerio.services.commontypes.MeasureResult;
import com.torrerio.services.commontypes.Point2D;
import com.torrerio.services.commontypes.QueryParam;
import com.torrerio.services.commontypes.Record;
import com.torrerio.services.commontypes.RecordSet;
import com.torrerio.services.commontypes.ResultSet;
import com.torrerio.services.commontypes.SpatialQueryMode;
import com.torrerio.services.commontypes.Units;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class MapContainer
{
  private Object lockTarget;  
  protected String logName;
  protected Map superMap;
  private ResourceManager resource = new ResourceManager("com.torrerio.services.service");

  public MeasureResult measureArea(Point2D[] points, MeasureParam measureParam) throws Exception
  {      
	  MeasureResult result = new MeasureResult(); 
	  String strArea = "";
	  String measureArea = "";

	  Logger.debug(this.resource.getMessage("MapContainer.measureArea.enter.measureArea"),
			  		LogType.FILE, this.logName);

	  if (points == null) {
			String strException = this.resource.getMessage("MapContainer.measureArea.points.null");
			Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
					LogType.FILE, this.logName);
		    throw new IllegalArgumentException(strException);
		} 
	  if (points.length < 3) {
			String strException = this.resource.getMessage("MapContainer.measureArea.points.lessThanThree");
			Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
					LogType.FILE, this.logName);
		    throw new IllegalArgumentException(strException);
		}
	  if (measureParam == null) {
			String strException = this.resource.getMessage("MapContainer.measureArea.measureParam.null");
			Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
					LogType.FILE, this.logName);
			throw new IllegalArgumentException(strException);
		}

	  for(int pointTmp=0;pointTmp<points.length;pointTmp++){
		  if (points[pointTmp] == null) {
				String strException = this.resource.getMessage("MapContainer.measureArea.Point2D.null");
				Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
						LogType.FILE, this.logName);
		        throw new IllegalArgumentException(strException);
			}
	  }

    synchronized (this.lockTarget) {
    	HashMap hashmap = this.handleBeforeCommand(null);
    	boolean cancel = Boolean.TRUE.equals(hashmap.get("cancel"));
		if (!cancel) {
			String strException;
		
		    Point2Ds point2ds = new Point2Ds(); 
		    
		    int tmp = points.length;
		    for(int innerTmp = 0;innerTmp < tmp;innerTmp++) {
		    	if(points[innerTmp] != null) {
		    		point2ds.add(new com.torrerio.data.Point2D(points[innerTmp].x,points[innerTmp].y));
		    	}
		    }
		    
		    double area = 0.;
		    
		    MeasureParam param = new MeasureParam(measureParam);
		    
		    // geographic coordinates are projected to Robinson before the area is measured
		    boolean bTag=false;
		    PrjCoordSys prjCoordSys = this.superMap.getPrjCoordSys();
			PrjCoordSys desPrjCoordSys = new PrjCoordSys();
			desPrjCoordSys.setType(PrjCoordSysType.PCS_WORLD_ROBINSON);
			
			if ( prjCoordSys==null ) 
			{
				strException = this.resource.getMessage("MapContainer.measureArea.mapProjection.null");
				Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
						LogType.FILE, this.logName);
				throw new Exception(strException);
			}
			if (prjCoordSys.getType()==null ) 
			{
				strException=this.resource.getMessage("MapContainer.measureArea.prjCoordSys.getType.null", 
						this.superMap.getName());
				Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
						LogType.FILE, this.logName);
				throw new Exception(strException);
			}
			
			if(PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE.equals(prjCoordSys.getType())) 
			{ 
				try
				{
					bTag = CoordSysTranslator.Forward(point2ds,desPrjCoordSys);
				}
				catch(Exception e)
				{
					strException = this.resource.getMessage("MapContainer.measureArea.CoordSysTranslator.Forward.exception");
					strException = Tool.getExceptionMsg(strException, e);
					Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
							LogType.FILE, this.logName);
					throw new Exception(strException);
				}
				if (!bTag) 
				{
				    strException = this.resource.getMessage("MapContainer.measureArea.projectionConversion.fail");
					Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
							LogType.FILE, this.logName);
				    throw new Exception(strException);
				}
			}
			
		    GeoRegion geoRegion = new GeoRegion();
		    geoRegion.addPart(point2ds);
		    area = geoRegion.getArea();
		    geoRegion.dispose();
		      
		    if (bTag)
		    { 
		    	Unit unit = desPrjCoordSys.getDistanceUnit();
		    	if (unit==null) 
		    	{ 
		    		strException=
		    			this.resource.getMessage("MapContainer.measureArea.PrjCoordSysType.PCS_WORLD_ROBINSON.name.null",
		    										PrjCoordSysType.PCS_WORLD_ROBINSON.name());
		    		Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
		    				LogType.FILE, this.logName);
		    	    throw new Exception(strException);
		    	}
		    	if ((unit.equals(Unit.DEGREE)))
		    	{
		    		strException=
		    			this.resource.getMessage("MapContainer.measureArea.Projection.notsustain.unit", 
		    					                    PrjCoordSysType.PCS_WORLD_ROBINSON.name());
		    		Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
		    				       LogType.FILE, this.logName);
				    throw new Exception(strException);
		    	}
		    	if (!(param.expectedUnit==null || param.expectedUnit.equals(Units.DEGREE))) 
		    	{    			
		    		if (Unit.parse(Unit.class, param.expectedUnit.getName()) != null)
		    		{
		    			Unit tmpUnit = (Unit) Unit.parse(Unit.class, param.expectedUnit.getName());
		    			area = area *Math.pow((tmpUnit.value()/unit.value()),2);
		    		}
		    		else
		    		{
		    			strException = 
		    				this.resource.getMessage("MapContainer.measureArea.notsustain.unit", param.expectedUnit.getName());
		    			Logger.warning(this.resource.getMessage("MapContainer.measureArea.exception", strException),
		    					LogType.FILE, this.logName);
					    throw new Exception(strException);
		    		}
		 		}
		    	else
		    	{
		    		Logger.warning(this.resource.getMessage("MapContainer.measureArea.measureParam.expectedUnit.null"),
		    				LogType.FILE, this.logName);
		    		area = area * ((double)Unit.METER.value()/(double)unit.value());
		    	}
		    	
			}
			else
			{	 
		    	Unit unit = prjCoordSys.getDistanceUnit();
		    	if (!(unit==null || unit.equals(Units.DEGREE) || param.expectedUnit==null
		    			|| Units.DEGREE.equals(param.expectedUnit))) 
		    		area = area*Math.pow((unit.value()/param.expectedUnit.value()),2);
		    	else
		    	{
		    		Logger.warning(this.resource.getMessage("MapContainer.measureArea.measureParam.expectedUnit.null"),
		    				LogType.FILE, this.logName);
		    		area = area*Math.pow((unit.value()/Units.METER.value()),2);
		    	}
			}
			
		    result.area = area;
		}
	    this.handleAfterCommand(null);
    }

    Logger.debug(this.resource.getMessage("MapContainer.measureArea.exit.measureArea"),
			LogType.FILE, this.logName);
    return result;
  }

	  public ResultSet findNearest(com.torrerio.services.commontypes.Geometry geometry, 
		                                                       double distance, int maxReturn, QueryParam param)
	  { 
		  ResultSet result = null;
		  Geometry targetGeometry = null;
		  Logger.debug(this.resource.getMessage("MapContainer.findNearest.enter.findNearest"),
					 LogType.FILE, this.logName);

	     synchronized (this.lockTarget) {
	      HashMap hashmap = this.handleBeforeCommand(null);
	      boolean cancel = Boolean.TRUE.equals(hashmap.get("cancel"));
			if (!cancel) {
				if (param != null) {
					param.standardize();
					QueryParam param_recursive =new QueryParam(param);
					
					if (geometry != null && geometry.point2Ds != null && geometry.point2Ds.length>0) {
						targetGeometry = this.convertGeometry(geometry);
						if (targetGeometry != null) {
							if (distance > 0 && maxReturn > 0) {
								
								param_recursive.expectCount = 100000;
								param_recursive.startRecord = 0;								
								
								ResultSet tmpResultSet = this.query(geometry, distance, null, param_recursive, 0);

								ArrayList sortDisList = new ArrayList();
								ArrayList sortRecIdsList = new ArrayList();
								ArrayList sortRecSetIdsList = new ArrayList();
								
								int maxReturn_new = 0;								
								if (tmpResultSet != null && tmpResultSet.recordSets != null && tmpResultSet.totalCount > 0) {
									
									if (tmpResultSet.totalCount > maxReturn){
										maxReturn_new = maxReturn;
									}else{
										maxReturn_new = tmpResultSet.totalCount;
									}
									
									// keep the nearest records sorted by distance, at most maxReturn_new of them
									for ( int li = 0; li<tmpResultSet.recordSets.length; li++){
										RecordSet tmpRecordSet = tmpResultSet.recordSets[li];
										if (tmpRecordSet != null && tmpRecordSet.records != null) {
											for ( int ri = 0; ri<tmpRecordSet.records.length; ri++){
												Record tmpRecord = tmpRecordSet.records[ri];
												if (tmpRecord != null && tmpRecord.shape != null) {
													Geometry tmpGeo = this.convertGeometry(tmpRecord.shape);
													if ( tmpGeo != null ){
														double tmpDis = Geometrist.distance(targetGeometry, tmpGeo);
														if(distance > tmpDis) {
															if (sortDisList.size()>0) {
																boolean added = false;

																for ( int sort_index = 0 ; sort_index < sortDisList.size() ; sort_index++)
																	if (sortDisList.get(sort_index) != null && tmpDis <= Double.parseDouble(sortDisList.get(sort_index).toString())) {
																		
																		sortDisList.add(sort_index, new Double(tmpDis));
																		sortRecIdsList.add(sort_index, new Integer(ri));																		
																		sortRecSetIdsList.add(sort_index, new Integer(li));
																		
																		added = true;

																		int listSize = sortDisList.size();
																		if (listSize > maxReturn_new) {
																			sortDisList.remove(listSize - 1);
																			sortRecIdsList.remove(listSize - 1);
																			sortRecSetIdsList.remove(listSize - 1);
																		}
																		break;	
																	}
																if (added == false && sortDisList.size() < maxReturn_new) {
																	sortDisList.add(new Double(tmpDis));
																	sortRecIdsList.add(new Integer(ri));
																	sortRecSetIdsList.add(new Integer(li));
																}																	
															} else {
																sortDisList.add(new Double(tmpDis));
																sortRecIdsList.add(new Integer(ri));
																sortRecSetIdsList.add(new Integer(li));
															}
														}
													}
												}
											}
										}
									}
									
									if ( sortDisList.size()>0){
										HashMap recordSetMap = new HashMap();
										RecordSet[] recordSets = null;
										
										try{
											for ( int i = 0 ; i < sortDisList.size() ; i++){
												Object tmp_rlObj = sortRecSetIdsList.get(i);
												Object tmp_recObj = sortRecIdsList.get(i);
												if (tmp_rlObj != null ){
													int tmp_rlIndex = Integer.parseInt(tmp_rlObj.toString());
													int tmp_recIndex = Integer.parseInt(tmp_recObj.toString());
													Object tmpOdlRecordSet = recordSetMap.get(new Integer(tmp_rlIndex));
													if ( tmpOdlRecordSet != null && tmpOdlRecordSet instanceof RecordSet) {
														RecordSet tmpOldRecordSet = (RecordSet)tmpOdlRecordSet;
														Record[] oldRecords = tmpOldRecordSet.records;
														
														if (oldRecords != null) {
															Record[] newRecords = new Record[oldRecords.length + 1];
															System.arraycopy(oldRecords, 0, newRecords, 0, oldRecords.length);
															if (tmpResultSet.recordSets[tmp_rlIndex]!= null && tmpResultSet.recordSets[tmp_rlIndex].records!= null) {
																newRecords[oldRecords.length] = tmpResultSet.recordSets[tmp_rlIndex].records[tmp_recIndex];
																tmpOldRecordSet.records = newRecords;
															}
														}														
													} else {
														RecordSet newRecordSet = new RecordSet();
														if (tmpResultSet.recordSets[tmp_rlIndex]!= null && tmpResultSet.recordSets[tmp_rlIndex].records!= null){
															newRecordSet.layerName = tmpResultSet.recordSets[tmp_rlIndex].layerName;
															newRecordSet.returnFields =tmpResultSet.recordSets[tmp_rlIndex].returnFields;
															newRecordSet.returnFieldCaptions =tmpResultSet.recordSets[tmp_rlIndex].returnFieldCaptions;
															newRecordSet.returnFieldTypes =tmpResultSet.recordSets[tmp_rlIndex].returnFieldTypes;
															newRecordSet.records = new Record[1];
															newRecordSet.records[0] = tmpResultSet.recordSets[tmp_rlIndex].records[tmp_recIndex];
														}
														recordSetMap.put(new Integer(tmp_rlIndex), newRecordSet);														
													}
												}
											}
										}catch(Exception e){
											 String tmpErr  = this.resource.getMessage("MapContainer.findNearest.recreate.Resultset.exception");
											 tmpErr  = Tool.getExceptionMsg(tmpErr, e);
											 Logger.warning(tmpErr, 
														LogType.FILE, this.logName);											
										}										
										Collection sortedRC = recordSetMap.values();										
										if (sortedRC != null && sortedRC.size() !=0 ){
											Object[] sortedRCArray = sortedRC.toArray();
											if (sortedRCArray != null && sortedRCArray.length>0 ) {
												recordSets = new RecordSet[sortedRCArray.length];
												System.arraycopy(sortedRCArray, 0, recordSets , 0, sortedRCArray.length);												
												tmpResultSet.recordSets = recordSets;												
										        tmpResultSet.totalCount = maxReturn_new;										        
												result = tmpResultSet;
											}
										}
									}else{
										Logger.warning(this.resource.getMessage("MapContainer.findNearest.findNearst.noResult"), 
												LogType.FILE, this.logName);
									}
							}
							} else {
								Logger.warning(this.resource.getMessage("MapContainer.findNearest.findNearst.paramIllegal"), 
										 LogType.FILE, this.logName);
							}
						}
					}else{
						Logger.warning(this.resource.getMessage("MapContainer.findNearest.geometry.illegal"), 
								LogType.FILE, this.logName);
					}
				} else {
					Logger.warning(this.resource.getMessage("MapContainer.findNearest.queryParam.null"), 
							LogType.FILE, this.logName);
				}
			}
			if (result == null)
				result = new ResultSet();
	      this.handleAfterCommand(null);
	     }
	     if (targetGeometry != null)
	    	 targetGeometry.dispose();
	     Logger.debug(this.resource.getMessage("MapContainer.findNearest.exit.findNearest"), 
					LogType.FILE, this.logName);
	     return result;
	  }

	  public ResultSet queryByDistance(com.torrerio.services.commontypes.Geometry geometry, double distance, 
			  QueryParam param) {
	    ResultSet result = null;
		  Logger.debug(this.resource.getMessage("MapContainer.queryByDistance.enter.queryByDistance"), 
							LogType.FILE, this.logName);
	    synchronized (this.lockTarget) {
	        HashMap hashmap = this.handleBeforeCommand(null);
	        boolean cancel = Boolean.TRUE.equals(hashmap.get("cancel"));
			if (!cancel) {	            
	            if (param != null) {
	                param.standardize();
	                try{
	                	result = this.query(geometry, distance,null ,param,0);
	                } catch(Exception ex) {
	                    String strException = this.resource.getMessage("MapContainer.queryByDistance.queryByDistance.exception");
	                    strException = Tool.getExceptionMsg(strException, ex);
	                    Logger.warning(strException, LogType.FILE, this.logName);
	                }
	            }
			}
            if (result == null)
            	result = new ResultSet();
	        this.handleAfterCommand(null);
	    }
	    Logger.debug(this.resource.getMessage("MapContainer.queryByDistance.exit.queryByDistance"), 
						LogType.FILE, this.logName) ;
	    return result;
	  }

	  public ResultSet queryByGeometry(com.torrerio.services.commontypes.Geometry geometry, 
			  SpatialQueryMode spatialQueryMode, QueryParam param) {
	    ResultSet result = null;
	    Logger.debug(this.resource.getMessage("MapContainer.queryByGeometry.enter.queryByGeometry"), 
						LogType.FILE, this.logName) ;
	    synchronized (this.lockTarget) {
	      HashMap hashmap = this.handleBeforeCommand(null);
	      boolean cancel = Boolean.TRUE.equals(hashmap.get("cancel"));

	      if (!cancel) {	            
	            if (param != null) {
	                param.standardize();
	                try{
	                	result = this.query(geometry, 0, spatialQueryMode,param,1);
	                }
	                catch(Exception ex) {
	                    String strException = this.resource.getMessage("MapContainer.queryByGeometry.queryByGeometry.exception");
	                    strException = Tool.getExceptionMsg(strException, ex);
	                    Logger.warning(strException, LogType.FILE, this.logName);
	                }
	            }
	      }
			if (result == null)
				result = new ResultSet();
	      this.handleAfterCommand(null);
	    }
	    Logger.debug(this.resource.getMessage("MapContainer.queryByGeometry.exit.queryByGeometry"), 
						LogType.FILE, this.logName) ;
	    return result;
	  }

	  public ResultSet querySQL(QueryParam param) 
	  {
		    ResultSet result = null;
		    Logger.debug(this.resource.getMessage("MapContainer.querySQL.enter.querySQL"), 
							LogType.FILE, this.logName);
		    synchronized (this.lockTarget) {
		        HashMap hashmap = this.handleBeforeCommand(null);
		        boolean cancel = Boolean.TRUE.equals(hashmap.get("cancel"));
				if (!cancel) {	            
		            if (param != null) {
		                param.standardize();
		                try{
		                	result = this.query(null, -1.0, null, param, 3); 
		                } catch(Exception ex) {
		                	String strException = this.resource.getMessage("MapContainer.querySQL.querySQL.exception");
		                	strException = Tool.getExceptionMsg(strException, ex);
		                    Logger.warning(strException, LogType.FILE, this.logName);
		                }
		            }
				}
				if (result == null) {
					result = new ResultSet();
				}
		        this.handleAfterCommand(null);
		    }
		    Logger.debug(this.resource.getMessage("MapContainer.querySQL.exit.querySQL"), 
							LogType.FILE, this.logName);
		    return result;
	  }

	  // queryType: 0 by distance, 1 by geometry, 2 SQL with count only, 3 SQL
	  private ResultSet query(com.torrerio.services.commontypes.Geometry geometry, 
			  double distance,SpatialQueryMode spatialQueryMode,QueryParam param,int queryType) 
	  {
	    ResultSet result = new ResultSet();

	    Layers layerGroup = this.superMap.getLayers();
	    QueryParam tempMapParam = new QueryParam(param);
	    int startIndex = 0;
	    if (tempMapParam!=null){
		    if (tempMapParam.queryLayerParams!=null){
				int iLayerNumAll = tempMapParam.queryLayerParams.length;
			    ArrayList aryRecord = new ArrayList();
		    	int iTotalCount = 0;
		    	boolean bNeedMore = true;
			    Geometry tmpGeometry = null;
                for (int queryLayerParamIndex = 0; queryLayerParamIndex < iLayerNumAll; ++queryLayerParamIndex) {
                	try{
	                    com.torrerio.mapping.Layer curMapLayer = null;
	                    String strLayerName = null;
	                    
	                    if (tempMapParam.queryLayerParams[queryLayerParamIndex]==null ) {
	                    	continue;
	                    }
	                    strLayerName = tempMapParam.queryLayerParams[queryLayerParamIndex].name	;
	                
	                    if(layerGroup.contains(strLayerName)) {
	                        curMapLayer = layerGroup.get(strLayerName);
	                    }
	                    if(curMapLayer!=null)
	                    {
		                    Dataset dataset = curMapLayer.getDataset();
		                    
		                    if (dataset == null) 
		                    {
		                    	Logger.warning(this.resource.getMessage("MapContainer.query.getDataset.null",strLayerName), 
		                    						LogType.FILE, this.logName);
		                        continue;
		                    } 
		                    else 
		                    {
		                	    if (!this.isVector(dataset)) {
		                	    	Logger.debug(this.resource.getMessage("MapContainer.query.layer.isNotVector", strLayerName),
		                	    			LogType.FILE, this.logName);
		                	        continue;
		                	    }
		                	    if (dataset.getType() == DatasetType.CAD) {
		                	    	continue;
		                	    }
		                    }
		    
		                    String whereClause = null, sortClause = null;	
		                    String groupClause = null;
		                    int[] idlist = null; 	                    
		                    if(tempMapParam.queryLayerParams[queryLayerParamIndex].sqlParam != null){
		                    	whereClause = tempMapParam.queryLayerParams[queryLayerParamIndex].sqlParam.whereClause;
		                    	sortClause = tempMapParam.queryLayerParams[queryLayerParamIndex].sqlParam.sortClause;
		                        groupClause = tempMapParam.queryLayerParams[queryLayerParamIndex].sqlParam.groupClause;	
		 	                    idlist = tempMapParam.queryLayerParams[queryLayerParamIndex].sqlParam.ids;
		                    }
		                    
		                    whereClause = (whereClause == null) ? "" : whereClause.trim();
		                    sortClause = (sortClause == null) ? "" : sortClause;
		                    groupClause = (groupClause == null) ? "" : groupClause;
		                    idlist = (idlist==null) ? new int[0] : idlist;
		                    Recordset tmpRecordset = null;
	 	                    if (queryType == 3)
	 	                    	tmpRecordset = this.queryFromSingleLayer(curMapLayer,whereClause,sortClause,
	 	                    			groupClause,idlist, tempMapParam,false);
	 	                    else if (queryType == 2)
		 	                    tmpRecordset = this.queryFromSingleLayer(curMapLayer,whereClause, sortClause,
		 	                    		groupClause,idlist,tempMapParam,true);
	 	                     else if (queryType == 1){
		 	                    if (geometry!=null){
		 	                    	tmpGeometry = this.convertGeometry(geometry);
		 	 	                    tmpRecordset =this.queryByGeometryFromSingleLayer(tmpGeometry, curMapLayer, 
		 	 	                    		spatialQueryMode, whereClause, sortClause,groupClause, idlist,tempMapParam);
		 	 	                    tmpGeometry.dispose();
		 	                    }
		 	                }else if (queryType == 0) {
		 	                	if (geometry!=null && geometry.point2Ds !=null && geometry.point2Ds.length>0)
		 	                		tmpRecordset= this.queryByDistanceFromSingleLayer(geometry, curMapLayer,distance ,
		 	                			whereClause,idlist,tempMapParam);
		 	                	else
		 	                		Logger.warning(this.resource.getMessage("MapContainer.query.queryByDistance.illegal"), 
											LogType.FILE, this.logName);
		                      }
		                    
		                    if (tmpRecordset != null )
	 	                    {
	 	                    	int tmpCount = tmpRecordset.getRecordCount();
	 	                    	if (tmpCount<0)
	 	            			{
	 	                    		Logger.warning(this.resource.getMessage("MapContainer.query.smRecordset.getRecordCount.minus",
	 	                    						new Object[]{strLayerName, String.valueOf(tmpCount)}),
	 	                    						LogType.FILE, this.logName);
	 	            			}
	 	                    	else
	 	                    	{
	 	                    		if (tmpCount ==0)
	 	                    		{
	 	                    			Logger.warning(this.resource.getMessage("MapContainer.query.curRecordCount.zero", strLayerName),
	 	                    					LogType.FILE, this.logName);
	 	                    		}
	 	                    		iTotalCount += tmpCount;
	 	                    		if (bNeedMore){
	 	                    			if (tempMapParam.startRecord <= tmpCount) {
	 	                    				boolean bReachExpect = tempMapParam.expectCount != 0
	 	                    						&& tempMapParam.expectCount <= tmpCount-tempMapParam.startRecord;
	 	                    				aryRecord.add(this.getRecordSet(tmpRecordset,strLayerName,tempMapParam));
	 	                    				if (bReachExpect)
	 	                    				{
	 	                    					bNeedMore = false;
	 	                    				}
	 	                    				else
	 	                    				{
	 	                    					if (tempMapParam.expectCount!=0&&tmpCount>0)
	 	                    						tempMapParam.expectCount -= tmpCount-tempMapParam.startRecord;
	 	                    					tempMapParam.startRecord = 0;
	 	                    				}
	 	                    			}
	 	                    			else
	 	                    			{
	 	                    				tempMapParam.startRecord -= tmpCount;
	 	                    			}
	 	                    		}
	 	                    	}
	 	                    	tmpRecordset.close();
	 	                    	tmpRecordset.dispose();
	 	                    } else {
	 	                    	Logger.warning(this.resource.getMessage("MapContainer.query.smRecordset.null"), 
	 	                    			LogType.FILE, this.logName);	
	 	                    }
	                    }
                	}catch(Exception ex){
                		String strException = this.resource.getMessage("MapContainer.query.query.exception");
						strException = Tool.getExceptionMsg(strException, ex);
                		Logger.warning(strException, LogType.FILE, this.logName);
                	}
                }
				result.totalCount = iTotalCount;
	  			int aryRecordSize = aryRecord.size();
	  			result.recordSets = new RecordSet[aryRecordSize];
	  			for (int k=0;k<aryRecordSize;k++)
	  			{
	  				Object obj_new = aryRecord.get(k);
	  				if (obj_new!=null)
	  					result.recordSets[k] = (RecordSet)obj_new;
	  				if (result.recordSets[k]!=null && result.recordSets[k].records!=null)
	  				{
	  					result.currentCount+=result.recordSets[k].records.length;
	  				}
	  			}

		    } else {
				Logger.warning(this.resource.getMessage("MapContainer.query.queryParam.queryLayerParams.null"), 
						LogType.FILE, this.logName);
			}
		} else {
			Logger.warning(this.resource.getMessage("MapContainer.query.queryParam.null"), 
					LogType.FILE, this.logName);
		}	    
	    return result;
	  }
}

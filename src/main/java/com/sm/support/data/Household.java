/*
 * Copies household points from SQL Server into a Postgres table, then reads them back from
 * Postgres in pages and hands each one to Routes for route calculation. readSQLServerData inserts
 * a row only after isExistInHouseHoldPostgres reports its id absent, and then calls
 * writeHouseholdToPostgres. calculateRoute pulls pages through getHouseholdRecord until a page is
 * empty or fails. Both connections arrive as Optionals and are read with get(), so each method
 * needs its connection present. SQL errors are logged, not thrown, so callers get no failure
 * signal.
 */
package com.sm.support.data;

import com.sm.config.Config;
import com.sm.routes.Routes;
import com.torrerio.data.Datasource;
import com.torrerio.data.Feature;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Workspace;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Household {
	 /**
	  * Running count of households passed to routes.calculate; nothing here resets it, so a second
	  * calculateRoute call keeps counting from the first.
	  */
	 int PROCESSED_HOUSEHOLD = 0;
	 int SIZE = 100000;
	 int LOG_ROTATIONCOUNT = 1;
	 private static final Logger LOGGER = Logger.getLogger("Main");
	 private Optional<Connection> sqlServerConnection;
	 private Optional<Connection> pgConnection ;
     private Workspace workspace;
     private Datasource  datasource ;
     private Config config;
     private static final SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
	 private static final SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
	 private Routes routes;
	 
	 
 /**
  * Routes is built with the same workspace, datasource and Postgres connection passed here.
  */
 public Household(Workspace _wk,Datasource _ds,Optional<Connection> sqlServerConnection,Optional<Connection> pgConnection){
	 workspace = _wk;
	 datasource = _ds;
	 this.sqlServerConnection = sqlServerConnection;
	 this.pgConnection = pgConnection;
	 config = Config.getInstance();
	 routes = new Routes(_wk,_ds,pgConnection);
 }

	/**
	 * This method will read household information from SQl Server and store it to Postgres Database
	 */
 public void readSQLServerData() {
	// With the skip flag set nothing is read or written; calculateRoute still works on rows
	// already in Postgres.
	if (config.sqlserver_skip_read) {
	   LOGGER.log(Level.INFO, "Skip reading SQL Server Data");
	}else{
        String s_Longitude = "";
        String s_Latitude = "";
        String s_houseHoldId = "";
        String s_area_id = "";
    	try {
    		LOGGER.log(Level.INFO, "Reading SQL Server Data");
            Statement statement = sqlServerConnection.get().createStatement();
            String query = config.sqlserver_custom_query;
            // Whichever query runs, columns are read by position 1, 6, 7 and 8, so its column
            // order must match.
            if (!config.sqlserver_use_custom_query) {
            	query = "SELECT * FROM " + config.sqlserver_table_flat_household;
            }
			ResultSet resultSet = statement.executeQuery(query);
            long houseHoldId = 0l;
            double longitude = 0.0;
            double latitude = 0.0;
            String area_id ="";
			while (resultSet.next()) {
				// Values are read as strings first so nulls and blanks can be rejected: a
				// Longitude of '  ' fails the trimmed check and the row is skipped, while the id
				// is not trimmed.
				s_houseHoldId  = resultSet.getString(1);
				s_Longitude = resultSet.getString(6);
				s_Latitude = resultSet.getString(7);
				s_area_id = resultSet.getString(8);
				// Skip rows without an id or coordinates
				if ((s_houseHoldId != null) && (s_Longitude != null) && (s_Latitude != null)
						&& (!s_houseHoldId.isEmpty() )&& (!s_Longitude.trim().isEmpty()) && (!s_Latitude.trim().isEmpty())){
					// Per-row try: a value that passes the string check but fails numeric
					// conversion is logged with the row's raw strings, and the loop goes on to the
					// next row.
					try {
	        		houseHoldId = resultSet.getLong(1);
	        		longitude = resultSet.getDouble(6);
	        		latitude = resultSet.getDouble(7);
	        		area_id = resultSet.getString(8);
	        		// Because the check returns true when its own query fails, a failed check
	        		// skips the insert.
	        		if (!isExistInHouseHoldPostgres(houseHoldId)) {
	        			writeHouseholdToPostgres(houseHoldId,longitude,latitude,area_id);
	        			 
	        		}
					} catch(Exception ex){
        			   LOGGER.log(Level.WARNING,ex.getMessage());
        			   LOGGER.log(Level.WARNING,"s_houseHoldId="+s_houseHoldId+" , Longitude="+s_Longitude+" , Latitude="+s_Latitude+" , area_id="+s_area_id);
					}
        		}

        	}
            resultSet.close();
		} catch (SQLException e) {
			 // An SQLException from createStatement, executeQuery or next() ends the whole read
			 // here, logging the last row's raw values.
			 LOGGER.log(Level.WARNING,"Cannot read SQL Server Data");
			 LOGGER.log(Level.WARNING,e.getMessage());
			 LOGGER.log(Level.WARNING,"s_houseHoldId="+s_houseHoldId+" , Longitude="+s_Longitude+" , Latitude="+s_Latitude+" , area_id="+s_area_id);
		}
	}
  }	
	 
	/**
	 * This  method will check if household already exist in Postgres database 
	 * @param householdId the id of the candidate household that we want to add into the database
	 * @return true if exist, or if the check fails
	 */
 public  boolean isExistInHouseHoldPostgres(long householdId) {
	
	 PreparedStatement preparedStatement = null;
	 try {
	        // The scroll-sensitive type is needed because last() below jumps to the final row to
	        // count matches.
	        preparedStatement = pgConnection.get().prepareStatement("SELECT * FROM " + config.postgresql_table_flat_household + " where household_id = ?", ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		 	preparedStatement.setLong(1, householdId);
	        ResultSet resultSet = preparedStatement.executeQuery();	   
	        int rowcount;
	        // An empty result makes last() false, giving false; otherwise getRow() on the last row
	        // is the match count, e.g. 1, so any match gives true.
	        if (resultSet.last()) {
            rowcount = resultSet.getRow();	
            return (rowcount > 0);
	        }else {
	            return false;
	        }
		 	
	 }catch (SQLException e) {
			LOGGER.log(Level.WARNING,e.getMessage());
			// Returning true on failure makes readSQLServerData treat the household as present and
			// not insert it.
			return true;
	 }finally {
		 if (preparedStatement != null) {
			 try {
				 preparedStatement.close();
			 } catch (SQLException e) {
				 LOGGER.log(Level.WARNING,e.getMessage());
			 }
		 }
	 }
 }

 private void writeHouseholdToPostgres(long houseHoldId,double longitude,double latitude,String area_id){
	java.sql.Timestamp timestamp = new java.sql.Timestamp(System.currentTimeMillis());
	PreparedStatement st;
    try {
	    // Setter indexes 1 to 6 follow the column list; create_time and update_time get the same
	    // timestamp.
	    st = this.pgConnection.get().prepareStatement("INSERT INTO " + config.postgresql_table_flat_household + " (household_id,longitude,latitude,area_id,create_time, update_time) VALUES (?,?,?,?,?,?)");
	    st.setLong(1, houseHoldId);
	    st.setDouble(2, longitude);
	    st.setDouble(3, latitude);
	    st.setString(4, area_id);
	    st.setTimestamp(5, timestamp); 
	    st.setTimestamp(6, timestamp);
	    st.executeUpdate();
	    st.close();
    } catch (SQLException e) {
		LOGGER.log(Level.WARNING,"Cannot save household");
		LOGGER.log(Level.WARNING,e.getMessage());
	}	
 }
/**
 * Fetches one page of households from the Postgres Database
 * @param startOffset the number of rows to skip
 * @param numOfRows the maximum number of rows to fetch
 * @return the scrollable result set, or null on error
 */
private  ResultSet getHouseholdRecord(int startOffset, int numOfRows) {
	LOGGER.log(Level.INFO, "Get household data from offset = " + startOffset + " with number of rows of " + numOfRows);
	PreparedStatement preparedStatement = null;	
	String sSql = config.route_custom_household_query;
	// Paging is appended as text, so the configured query must accept a trailing OFFSET clause and
	// return id, longitude, latitude, area_id, create_time and update_time as columns 1 to 6.
	// Offset 2000 with 1000 rows appends ' OFFSET 2000 ROWS FETCH FIRST 1000 ROW ONLY'.
	String strFetch_Postfix = " OFFSET " + startOffset + " ROWS FETCH FIRST " + numOfRows + " ROW ONLY";
	sSql += strFetch_Postfix;
	try {
	  // Scroll-sensitive so calculateRoute can call first() and then beforeFirst() on the result.
	  preparedStatement = pgConnection.get().prepareStatement(sSql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
	} catch (SQLException e) {
		LOGGER.log(Level.SEVERE,"Error getting household data");
		LOGGER.log(Level.SEVERE,e.getMessage());
		return null;
	}
    ResultSet m_ResultSet = null;
 	try {
 		m_ResultSet = preparedStatement.executeQuery();
 		return m_ResultSet;
	} catch (SQLException e) {
		LOGGER.log(Level.SEVERE,"Error executing household query");
		LOGGER.log(Level.SEVERE,e.getMessage());
        return null;
	}
}

/**
 * Calculates routes for all households, page by page
 */
public void calculateRoute() {
	// Offsets advance 0, 1000, 2000 and so on.
	int startOffset = 0;
	int numOfRows = 1000;
	try {
        boolean isRecordsetEmpty = false;
	    ResultSet resultSet = getHouseholdRecord(startOffset, numOfRows);
	    while (!isRecordsetEmpty){
	    		// first() tests that the page has a row, and beforeFirst() below rewinds so the
	    		// loop sees that row too; a null page from a query error ends paging like an empty
	    		// one.
	    		if((resultSet!= null) && resultSet.first()){
	    			long houseHoldId = 0l;
	    			double longitude = 0.0;
	    			double latitude = 0.0;
	    			String area_id ="";
	    			Timestamp create_time = null;
	    			Timestamp update_time = null;
	    			resultSet.beforeFirst();
	    			while (resultSet.next()) {
	    				houseHoldId = resultSet.getLong(1);
	    				longitude = resultSet.getDouble(2);
	    				latitude = resultSet.getDouble(3);
		        		area_id = resultSet.getString(4);
		        		create_time = resultSet.getTimestamp(5); 
		        		update_time = resultSet.getTimestamp(6);
		        		
		        		com.sm.types.Household household = new com.sm.types.Household();
		        		household.setId(houseHoldId);
		        		household.setLongitude(longitude);
		        		household.setLatitude(latitude);
		        		household.setArea_id(area_id);
		        		household.setCreate_time(create_time);
		        		household.setUpdate_time(update_time);
		        		
		        		// Exceptions other than SQLException thrown by Routes leave this method.
		        		routes.calculate(household);
		        		
						PROCESSED_HOUSEHOLD ++;
						LOGGER.log(Level.INFO, "Number of Route Created = " + PROCESSED_HOUSEHOLD);
	    			}
	    			resultSet.close();
	    			startOffset = startOffset + numOfRows;
	    			resultSet = getHouseholdRecord(startOffset, numOfRows);				
	    		}else{
	    			isRecordsetEmpty = true;
	    		}
	    }
	 }catch (SQLException e) {
		 // An SQLException on any page stops all remaining pages; households already routed stay
		 // counted.
		 LOGGER.log(Level.WARNING,e.getMessage());
	 }
	
}	

public List<Feature> getHousehold(GeoRegion cityGeom) {

	return new ArrayList<Feature>();
}
}

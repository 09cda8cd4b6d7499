/*
 * Checks that a JDBC connection points at a database product this server accepts, fills a
 * Properties object with vendor-specific SQL settings, and verifies that the server and client
 * message tables exist with the expected columns. All methods are static and work only through the
 * Connection or Properties passed in, so the class holds no state. checkServerSchema runs the
 * product check before probing tables, while checkClientSchema probes tables only. Settings are
 * added through setIfNotSet, so values the caller has already placed in the Properties are kept.
 */
package welredex.message.server;

import welredex.message.MessageResources;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.objrepos.db.DBConstants;
import welredex.objrepos.db.DBProperties;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 *
 * Vendor specific database settings and schema checks.
 *
 */
public class DBMSProperties implements RepositoryConfigProperties, DBProperties, DBConstants, MessageResources.Keys {
	
   /*
    * Throws if the database product cannot be determined or is not supported.
    */
   public static void checkSupportedDBMS(Connection con) throws Launcher.LauncherException {
      // Declared outside the try so the vendor tests below can read them; past the try both are
      // non-null, because the try either assigns non-null values or throws.
      String product = null;
      String version = null;
      try {
         DatabaseMetaData meta = con.getMetaData();
         product = meta.getDatabaseProductName();
         version = meta.getDatabaseProductVersion();
         
         // did we get something?
         if (product == null || version == null) {
            // A driver that reports no product name or no version is treated as undeterminable
            // rather than unsupported, so it gets its own message.
            throw new Launcher.LauncherException(UNDETERMINED_DBMS.toString());
         }
         
      } catch (SQLException sqle) {
         // The SQLException is kept as the cause and its message is passed into the text, so the
         // driver's reason appears both in the message and in the stack trace.
         throw new Launcher.LauncherException(PROBLEM_DETERMINING_DBMS.toString(sqle.getMessage()), sqle);      
      }
      
      
      // Vendors are matched by substring on the product name, so any name containing "Oracle"
      // passes. For DB2 the version is searched for "07" anywhere in it, so "07.02.0000" is
      // rejected and so is "09.07.0000". A name matching none of the branches reaches the final
      // else and is rejected.
      if (product.indexOf("Oracle") != -1) {
         // no exception is thrown - assume ok for now
         
      } else if (product.indexOf("DB2") != -1) {
    	  // versions containing "07" are rejected
    	  if ( version.indexOf("07") != -1 )
    		  throw new Launcher.LauncherException(UNSUPPORTED_DBMS.toString(product, version));
         
      } else if (product.indexOf("Microsoft") != -1 || product.indexOf("SQL Server") != -1) {
         // supported
    	  ;
      } else if (product.indexOf("Anywhere") != -1) {
         // supported
	      ;
      } else {
    	  // Reached for every product outside the four recognised name fragments; the message
    	  // carries both product name and version.
    	  throw new Launcher.LauncherException(UNSUPPORTED_DBMS.toString(product, version));
      }
            
   }
   
   
   /*
    * Set diverse properties based on the DB vendor.
    *
    */
   public static void setVendorSpecificProperties(Connection con, Properties props) throws SQLException {      
      // The product name picks the branch and the user name is read only for the Microsoft branch,
      // which stores it as the procedure owner.
      DatabaseMetaData meta = con.getMetaData();
      String product = meta.getDatabaseProductName();
      String user = meta.getUserName();
      // With no product name no branch can be chosen, so props is left untouched and no exception
      // is raised; the caller's settings stay as they were.
      if (product == null) {
         return; // can't do anything now
      }
      // Delegates to the String overload so the same settings can be applied from a known product
      // name without opening a connection.
      setVendorSpecificProperties(product, user, props);
   }
     
  /*
   * Set diverse properties based on the DB vendor name.  Properties
   * already present are left unchanged.
   *
   */
  public static void setVendorSpecificProperties(String product, String user, Properties props) {

     // Branch order matters: "Microsoft" is tested before "SQL Server", so a product name
     // containing both fragments gets the Microsoft settings and never the "SQL Server" ones.
     // Unmatched products fall to the final else, which sets only callVariation.
     if (product.indexOf("Oracle") != -1) {
        
        // Every branch except the final else sets the same blobThreshold of "1000", so an
        // unmatched vendor gets no blobThreshold from this method.
        setIfNotSet(props, "welredex.qa.db.blobThreshold", "1000");
        
        // Values such as "sysdate" and "substr(%1, %2, %3)" are SQL fragments for this vendor; the
        // %n markers are positional slots filled in by the code that reads these properties.
        setIfNotSet(props, "welredex.qa.db.currentTimestampFunction", "sysdate");

        setIfNotSet(props, "welredex.qa.db.substringFunction", "substr(%1, %2, %3)");
        setIfNotSet(props, "welredex.qa.db.lengthFunction", "length(%1)");

         //
         // set the variation to be used to refer to correlation names
         // for update and delete statements.
         //
         setIfNotSet(props, "welredex.qa.db.deleteCorrNameVariation", "STD");
         
         //
         // datatype used for property values.
         //
         setIfNotSet(props, "welredex.qa.db.propertyValueType", "varchar2(2000)");
         
         //
         setIfNotSet(props, "welredex.qa.db.procNameLengths", "short");
         // Oracle, DB2 and the "SQL Server" branch store an empty owner, whereas the Microsoft
         // branch stores the connection's user name.
         setIfNotSet(props, "welredex.qa.db.procNameOwner", "");
         
         setIfNotSet(props, "welredex.qa.db.supportsSelectFirst", "ORA");
         setIfNotSet(props, "welredex.qa.db.supportsNewClientsTempTable", "true");
         
         // Each entry is a unit name and an SQL template joined by a colon, entries separated by
         // semicolons. Oracle date arithmetic counts in days, so smaller units divide: adding 30
         // minutes becomes ((d) + (30) / 1440), i.e. d plus about 0.0208 of a day, while months
         // use ADD_MONTHS and a quarter multiplies the count by 3.
         setIfNotSet(props, "welredex.qa.db.dateAddMethod", "second:((%3) + (%2) / 86400);minute:((%3) + (%2) / 1440);hour:((%3) + (%2) / 24);day:((%3) + (%2));week:((%3) + (%2) * 7);month:ADD_MONTHS(%3, %2);quarter:ADD_MONTHS(%3, (%2) * 3);year:ADD_MONTHS(%3, (%2) * 12)");
         
         // Same semicolon and colon layout as dateAddMethod; each unit maps to a to_char format
         // whose text is turned back into a number with to_number.
         setIfNotSet(props, "welredex.qa.db.datePartMethod", "second:to_number(to_char(%2, 'SS'));minute:to_number(to_char(%2, 'MI'));hour:to_number(to_char(%2, 'HH24'));day:to_number(to_char(%2, 'DD'));week:to_number(to_char(%2, 'WW'));month:to_number(to_char(%2, 'MM'));quarter:to_number(to_char(%2, 'Q'));year:to_number(to_char(%2, 'YYYY'));weekday:to_number(to_char(%2, 'D'));dayofyear:to_number(to_char(%2, 'DDD'))");
         
         // The format string includes fractional seconds, so the converted text must carry a date,
         // a 24-hour time and a fraction.
         setIfNotSet(props, "welredex.qa.db.datetimeConvertMethod", "to_timestamp(%1, 'YYYY-MM-DD HH24:MI:SSXFF')");
         
         setIfNotSet(props, "welredex.qa.db.callVariation", "STD");
         
     } else if (product.indexOf("DB2") != -1) {
        // DB2 sets no currentTimestampFunction or propertyValueType here, so those keys stay unset
        // unless the caller supplied them.
        setIfNotSet(props, "welredex.qa.db.blobThreshold", "1000");
        
        setIfNotSet(props, "welredex.qa.db.substringFunction", "substr(%1, %2, %3)");
        setIfNotSet(props, "welredex.qa.db.lengthFunction", "length(%1)");
        
        // no prepared statement caching
        setIfNotSet(props, "welredex.qa.db.pstmtCacheSize", "-1");
        
        // use the SS correlation name variation for DB2.
        setIfNotSet(props, "welredex.qa.db.deleteCorrNameVariation", "SS");

        setIfNotSet(props, "welredex.qa.db.columnCase", "2");
        setIfNotSet(props, "welredex.qa.db.procNameLengths", "tiny");
        setIfNotSet(props, "welredex.qa.db.procNameOwner", "");
        
        setIfNotSet(props, "welredex.qa.db.stringNumericComparisions", "false");

        setIfNotSet(props, "welredex.qa.db.supportsFunctions", "false");

        setIfNotSet(props, "welredex.qa.db.supportsSelectFirst", "IBM");

        // Besides week and quarter, which are rewritten as multiples of days and months, the entry
        // named "any" covers every other unit by placing %1 after the count.
        setIfNotSet(props, "welredex.qa.db.dateAddMethod", "week:((%3) + ((%2) * 7) day);quarter:((%3) + ((%2) * 3) month);any:((%3) + (%2) %1)");

        setIfNotSet(props, "welredex.qa.db.callVariation", "STD");

        // Only weekday gets its own template; every other unit uses the "any" entry, which calls
        // %1 as a function on %2.
        setIfNotSet(props, "welredex.qa.db.datePartMethod", "weekday:dayofweek(%2);any:%1(%2)");

        setIfNotSet(props, "welredex.qa.db.datetimeConvertMethod", "timestamp(%1)");

     } else if (product.indexOf("Microsoft") != -1){
     	// Microsoft shares pstmtCacheSize "-1" with DB2 and the "SQL Server" branch; Oracle leaves
     	// this key unset.
     	setIfNotSet(props, "welredex.qa.db.pstmtCacheSize", "-1");
        setIfNotSet(props, "welredex.qa.db.blobThreshold", "1000");
        
        setIfNotSet(props, "welredex.qa.db.lengthFunction", "len(%1)");
        setIfNotSet(props, "welredex.qa.db.concatenationOperator", "+");
        
        setIfNotSet(props, "welredex.qa.db.currentTimestampFunction", "getdate()");
        
        setIfNotSet(props, "welredex.qa.db.propertyValueType", "varchar(8000)");
        setIfNotSet(props, "welredex.qa.db.deleteCorrNameVariation", "SS");
        
        setIfNotSet(props, "welredex.qa.db.procNameLengths", "short");
        // The owner comes from DatabaseMetaData.getUserName in the Connection overload; when
        // called through the String overload it is whatever the caller passed.
        setIfNotSet(props, "welredex.qa.db.procNameOwner", user);
        
        // SQL Server supports the TOP <n> construct for limiting results
        setIfNotSet(props, "welredex.qa.db.supportsSelectFirst", "TOP");
        
        setIfNotSet(props, "welredex.qa.db.datetimeConvertMethod", "convert(datetime, %1)");
     
        setIfNotSet(props, "welredex.qa.db.callVariation", "TSQL");
     
     } else if (product.indexOf("SQL Server") != -1) {
     	// The keys below partly repeat the Microsoft branch but with their own values, such as
     	// supportsSelectFirst "false" instead of "TOP" and an extra castOperator setting.
     	setIfNotSet(props, "welredex.qa.db.blobThreshold", "1000");
     	
        setIfNotSet(props, "welredex.qa.db.propertyValueType", "varchar(1000)");
     	
     	setIfNotSet(props, "welredex.qa.db.lengthFunction", "len(%1)");
        
        setIfNotSet(props, "welredex.qa.db.pstmtCacheSize", "-1");
        
        setIfNotSet(props, "welredex.qa.db.castOperator", "convert");
        
        setIfNotSet(props, "welredex.qa.db.propertyValueType", "text");
        
        setIfNotSet(props, "welredex.qa.db.currentTimestampFunction", "getdate()");
        
        // use the SS correlation name variation for this server.
        setIfNotSet(props, "welredex.qa.db.deleteCorrNameVariation", "SS");

        setIfNotSet(props, "welredex.qa.db.procNameLengths", "short");
        setIfNotSet(props, "welredex.qa.db.procNameOwner", "");

        setIfNotSet(props, "welredex.qa.db.supportsFunctions", "false");

        setIfNotSet(props, "welredex.qa.db.supportsSelectFirst", "false");
      
         // Same conversion template as the Microsoft branch.
         setIfNotSet(props, "welredex.qa.db.datetimeConvertMethod", "convert(datetime, %1)");

        setIfNotSet(props, "welredex.qa.db.callVariation", "TSQL");

     } else {
        // everyone else shares STD standard
        setIfNotSet(props, "welredex.qa.db.callVariation", "STD");
     }
  }
   
   
   /**
    * Fills a key only when it is absent, so values loaded from configuration beforehand take
    * precedence over vendor defaults, and the first call for a key wins: if props already holds
    * callVariation "STD", a later call with "TSQL" changes nothing.
    */
   private static void setIfNotSet(Properties props, String key, String value) {
      if (props.getProperty(key) == null) {
         props.setProperty(key, value);
      }
   }
   
   
   /*
    * Checks the server schema - doesn't check the client schema.
    *
    */
   public static void checkServerSchema(Connection con) throws Launcher.LauncherException {
      
      // Rejects an unsupported or undeterminable database before any table is probed, so that
      // error is reported instead of a schema error.
      checkSupportedDBMS(con);
      
      Statement st = null;
      
      // The outer try exists only for the finally below, which closes the last Statement when a
      // probe fails before its own close runs.
      try {
         try {
            // check that the repository table is setup ok
          	st = con.createStatement();
            // The condition "1 = 2" selects no rows, yet the database still has to resolve the
            // table and every listed column, so a missing table or column surfaces as an
            // SQLException without reading data.
            st.executeQuery("select msgid, props, content from ml_qa_repository where 1 = 2");
         	// Closed right away because st is reused for the next probe; only the Statement open
         	// when a probe fails is left for the finally block.
         	st.close();
         	
         } catch (SQLException sqle) {
            // The message names the table being probed and includes the driver's text; the checks
            // stop at the first failing table.
            throw new Launcher.LauncherException(SCHEMA_PROBLEM.toString("ml_qa_repository", sqle.getMessage()));
         }
      
         try {
            // check that the notifications table is setup ok
          	st = con.createStatement();
            st.executeQuery("select user_id, name from ml_qa_notifications where 1 = 2");
         	st.close();
         	
         } catch (SQLException sqle) {
            throw new Launcher.LauncherException(SCHEMA_PROBLEM.toString("ml_qa_notifications", sqle.getMessage()));
         }

         try {
            // check that the global props table is setup ok
          	st = con.createStatement();
            st.executeQuery("select client, name, modifiers, value, last_modified from ml_qa_global_props where 1 = 2");
         	st.close();
         	
         } catch (SQLException sqle) {
            throw new Launcher.LauncherException(SCHEMA_PROBLEM.toString("ml_qa_global_props", sqle.getMessage()));
         }
         
         try {
            // check that the repository props table is setup ok
          	st = con.createStatement();
            st.executeQuery("select msgid, name, value from ml_qa_repository_props where 1 = 2");
         	st.close();
         	
         } catch (SQLException sqle) {
            throw new Launcher.LauncherException(SCHEMA_PROBLEM.toString("ml_qa_repository_props", sqle.getMessage()));
         }

         try {
            // check that the delivery table is setup ok
         	st = con.createStatement();
            // The column list is the full set this check demands; a table that lacks any one of
            // these columns fails here.
            st.executeQuery("select msgid, seqno, address, clientaddress, client, originator, priority, expires, kind, contentsize, status, statustime, syncstatus, receiverid from ml_qa_delivery where 1 = 2");
         	st.close();
            
         } catch (SQLException sqle) {
            throw new Launcher.LauncherException(SCHEMA_PROBLEM.toString("ml_qa_delivery", sqle.getMessage()));
         }
         
         try {
            // check that the statushistory table is setup ok
         	st = con.createStatement();
            st.executeQuery("select msgid, address, status, statustime, servertime, details, syncstatus from ml_qa_status_history where 1 = 2");
         	st.close();
            
         } catch (SQLException sqle) {
            throw new Launcher.LauncherException(SCHEMA_PROBLEM.toString("ml_qa_status_history", sqle.getMessage()));
         }
      
      } finally {
         // After a failure this closes the Statement whose query threw; after success it closes
         // the last one again, and any SQLException from close is ignored so it cannot replace the
         // LauncherException.
         if (st != null) {
            try { st.close(); } catch (SQLException sqle) { /* ignore */ }
         }
      }
   }
   
   
   /**
    * Probes the client tables, each qualified with ml_qa_user_group, using the same zero-row query
    * pattern; unlike checkServerSchema it does not check the database product first.
    */
   public static void checkClientSchema(Connection con) throws Launcher.LauncherException {

      Statement st = null;
      
      try {
         try {
            // check that the repository table is setup ok
          	st = con.createStatement();
            // Mirrors the server repository probe with the same columns against the qualified
            // client table.
            st.executeQuery("select msgid, props, content from ml_qa_user_group.ml_qa_repository_client where 1 = 2");
         	st.close();
         	
         } catch (SQLException sqle) {
            throw new Launcher.LauncherException(SCHEMA_PROBLEM.toString("ml_qa_user_group.ml_qa_repository_client", sqle.getMessage()));
         }

         try {
            // check that the global props table is setup ok
          	st = con.createStatement();
            st.executeQuery("select client, name, modifiers, value, last_modified from ml_qa_user_group.ml_qa_global_props_client where 1 = 2");
         	st.close();
         	
         } catch (SQLException sqle) {
            throw new Launcher.LauncherException(SCHEMA_PROBLEM.toString("ml_qa_user_group.ml_qa_global_props_client", sqle.getMessage()));
         }
         
         try {
            // check that the repository props table is setup ok
          	st = con.createStatement();
            st.executeQuery("select msgid, name, value from ml_qa_user_group.ml_qa_repository_props_client where 1 = 2");
         	st.close();
         	
         } catch (SQLException sqle) {
            throw new Launcher.LauncherException(SCHEMA_PROBLEM.toString("ml_qa_user_group.ml_qa_repository_props_client", sqle.getMessage()));
         }
        
         try {
            // check that the delivery table is setup ok
         	st = con.createStatement();
            
            // The client delivery table is expected to have a target column in place of the server
            // table's clientaddress and client columns.
            st.executeQuery("select msgid, seqno, address, target, originator, priority, expires, kind, contentsize, status, statustime, syncstatus, receiverid from ml_qa_user_group.ml_qa_delivery_client where 1 = 2");
         	st.close();
            	
         } catch (SQLException sqle) {
            throw new Launcher.LauncherException(SCHEMA_PROBLEM.toString("ml_qa_user_group.ml_qa_delivery_client", sqle.getMessage()));
         }

         try {
            // check that the statushistory table is setup ok
         	st = con.createStatement();
            // The client history table is expected to have clienttime where the server table has
            // servertime, and no details column.
            st.executeQuery("select msgid, address, status, statustime, clienttime, syncstatus from ml_qa_user_group.ml_qa_status_history_client where 1 = 2");
         	st.close();
            	
         } catch (SQLException sqle) {
            throw new Launcher.LauncherException(SCHEMA_PROBLEM.toString("ml_qa_user_group.ml_qa_status_history_client", sqle.getMessage()));
         }
      
      } finally {
         if (st != null) {
            // Same cleanup as in checkServerSchema; close errors are ignored.
            try { st.close(); } catch (SQLException sqle) { /* ignore */ }
         }
      }
   }
   
   
}

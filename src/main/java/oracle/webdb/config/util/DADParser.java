package oracle.webdb.config.util;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.webdb.config.util.DADFileContainer.ContentType;
import oracle.webdb.config.util.DADFileContainer.DADContentContainer;
import oracle.webdb.config.util.DADFileContainer.DADContentContainer.LineType;
import oracle.webdb.log.v2.Logger;
import oracle.webdb.utils.SimpleBufferedReader;

/**
 * Parses a configuration file for setting up DAD information.
 */
public class DADParser {

    private static final String LOCATION_DELIMITERS =  "<> \t";
    public static final String LOCATION_START_TAG = "Location";                       // location tag.
    public static final String LOCATION_STOP_TAG = "/Location";                       // Location Stop tag


    /** List properties may be specified as a comma separated list and result in a List with multiple values. */
    private static final String LIST_VALUE_DELIMITERS = ",";


    /**
     * For PlsqlCGIEnvironmentList, '=' separates a name from its value and ',' separates one pair
     * from the next.
     */
    private static final String CGI_INTERNAL_DELIMITERS = "=";
    private static final String CGI_EXTERNAL_DELIMITERS = ",";

    private static final String UNSUPPORTED_ADVANCED_LIST_TYPE = "The advanced list property {0} is not supported";
    private static final String PROPERTY_NAME_WAS_NAME = "The property name was: {0}";

    public static final String LOCATION_PROPERTY = "Location";
    public static final String SET_HANDLER_PROPERTY = "SetHandler";
    public static final String ORDER_PROPERTY = "Order";
    public static final String ALLOW_PROPERTY= "Allow";
    public static final String ALLOW_OVERRIDE_PROPERTY = "AllowOverride";
    public static final String DATABASE_USERNAME_PROPERTY = "PlsqlDatabaseUsername";
    public static final String DATABASE_PASSWORD_PROPERTY = "PlsqlDatabasePassword";
    public static final String DATABASE_CONNECT_STRING_PROPERTY = "PlsqlDatabaseConnectString";
    public static final String DEFAULT_PAGE_PROPERTY = "PlsqlDefaultPage";
    public static final String AUTHENTICATION_MODE_PROPERTY = "PlsqlAuthenticationMode";
    public static final String SESSION_STATE_MANAGEMENT_PROPERTY = "PlsqlSessionStateManagement";
    public static final String DOCUMENT_TABLE_PROPERTY = "PlsqlDocumentTablename";
    public static final String DOCUMENT_PATH_PROPERTY = "PlsqlDocumentPath";
    public static final String DOCUMENT_PROCEDURE_PROPERTY = "PlsqlDocumentProcedure";
    public static final String ALWAYS_DESCRIBE_PROCEDURE_PROPERTY = "PlsqlAlwaysDescribeProcedure";
    public static final String BEFORE_PROCEDURE_PROPERTY = "PlsqlBeforeProcedure";
    public static final String AFTER_PROCEDURE_PROPERTY = "PlsqlAfterProcedure";
    public static final String MAX_REQUESTS_PER_SESSION_PROPERTY = "PlsqlMaxRequestsPerSession";
    public static final String PATH_ALIAS_PROPERTY = "PlsqlPathAlias";
    public static final String PATH_ALIAS_PROCEDURE_PROPERTY = "PlsqlPathAliasProcedure";
    public static final String SESSION_COOKIE_NAME_PROPERTY = "PlsqlSessionCookieName";
    public static final String FETCH_BUFFER_SIZE_PROPERTY = "PlsqlFetchBufferSize";
    public static final String NLS_LANGUAGE_PROPERTY = "PlsqlNLSLanguage";
    public static final String ERROR_STYLE_PROPERTY = "PlsqlErrorStyle";
    public static final String BIND_BUCKET_WIDTHS_PROPERTY = "PlsqlBindBucketWidths";
    public static final String BIND_BUCKET_LENGTHS_PROPERTY = "PlsqlBindBucketLengths";
    public static final String TRANSFER_MODE_PROPERTY = "PlsqlTransferMode";
    public static final String UPLOAD_AS_LONG_RAW_PROPERTY = "PlsqlUploadAsLongRaw";
    public static final String EXCLUSION_LIST_PROPERTY = "PlsqlExclusionList";
    public static final String CGI_ENVIRONMENT_LIST_PROPERTY = "PlsqlCGIEnvironmentList";

    /**
     * This equals the 27 entries of sPropertyNameToContainerMethod, which are the 11 basic plus 16
     * advanced names. These counts only size the collections and are not checked against their
     * contents.
     */
    public static final int PROPERTY_COUNT = 27;
    private static final int INTEGER_PROPERTY_COUNT = 4;
    /** The number of List properties. */
    public static final int LIST_PROPERTY_COUNT = 3;

    /** Container set of keywords used to recognize list properties. */
    private static Set sListPropertyNames = new HashSet( LIST_PROPERTY_COUNT );
    static {
        // initialize the recognized List properties
        sListPropertyNames.add( UPLOAD_AS_LONG_RAW_PROPERTY );
        sListPropertyNames.add( EXCLUSION_LIST_PROPERTY );
        sListPropertyNames.add( CGI_ENVIRONMENT_LIST_PROPERTY );
        // The wrapped sets and maps are what the public getters return, so callers get
        // UnsupportedOperationException if they try to modify them.
        sListPropertyNames = Collections.unmodifiableSet( sListPropertyNames );
    }

    /** Container set of keywords used to recognize integer properties. */
    private static Set sIntegerPropertyNames = new HashSet( INTEGER_PROPERTY_COUNT );
    static{
        // initialize the recognized Integer properties
        sIntegerPropertyNames.add( MAX_REQUESTS_PER_SESSION_PROPERTY );
        sIntegerPropertyNames.add( FETCH_BUFFER_SIZE_PROPERTY );
        sIntegerPropertyNames.add( BIND_BUCKET_WIDTHS_PROPERTY );
        sIntegerPropertyNames.add( BIND_BUCKET_LENGTHS_PROPERTY );
        sIntegerPropertyNames = Collections.unmodifiableSet( sIntegerPropertyNames );
    }

    /** Map of property name to method name for setting that property on a DADContainer. */
    private static Map sPropertyNameToContainerMethod = new HashMap( PROPERTY_COUNT );
    static {
        // initialize property name to method name map
        sPropertyNameToContainerMethod.put( LOCATION_PROPERTY, "setLocation" );
        sPropertyNameToContainerMethod.put( SET_HANDLER_PROPERTY, "setSetHandler" );
        sPropertyNameToContainerMethod.put( ORDER_PROPERTY, "setOrder" );
        sPropertyNameToContainerMethod.put( ALLOW_PROPERTY, "setAllow" );
        sPropertyNameToContainerMethod.put( ALLOW_OVERRIDE_PROPERTY, "setAllowOverride" );
        sPropertyNameToContainerMethod.put( DATABASE_USERNAME_PROPERTY, "setDatabaseUsername" );
        sPropertyNameToContainerMethod.put( DATABASE_PASSWORD_PROPERTY, "setDatabasePassword" );
        sPropertyNameToContainerMethod.put( DATABASE_CONNECT_STRING_PROPERTY, "setDatabaseConnectString" );
        sPropertyNameToContainerMethod.put( DEFAULT_PAGE_PROPERTY, "setDefaultPage" );
        sPropertyNameToContainerMethod.put( AUTHENTICATION_MODE_PROPERTY, "setAuthenticationMode" );
        sPropertyNameToContainerMethod.put( SESSION_STATE_MANAGEMENT_PROPERTY, "setSessionStateManagement" );
        sPropertyNameToContainerMethod.put( DOCUMENT_TABLE_PROPERTY, "setDocumentTablename" );
        sPropertyNameToContainerMethod.put( DOCUMENT_PATH_PROPERTY, "setDocumentPath");
        sPropertyNameToContainerMethod.put( DOCUMENT_PROCEDURE_PROPERTY, "setDocumentProcedure" );
        sPropertyNameToContainerMethod.put( ALWAYS_DESCRIBE_PROCEDURE_PROPERTY, "setAlwaysDescribeProcedure" );
        sPropertyNameToContainerMethod.put( BEFORE_PROCEDURE_PROPERTY, "setBeforeProcedure" );
        sPropertyNameToContainerMethod.put( AFTER_PROCEDURE_PROPERTY, "setAfterProcedure" );
        sPropertyNameToContainerMethod.put( MAX_REQUESTS_PER_SESSION_PROPERTY, "setMaxRequestsPerSession" );
        sPropertyNameToContainerMethod.put( PATH_ALIAS_PROPERTY, "setPathAlias" );
        sPropertyNameToContainerMethod.put( PATH_ALIAS_PROCEDURE_PROPERTY, "setPathAliasProcedure" );
        sPropertyNameToContainerMethod.put( SESSION_COOKIE_NAME_PROPERTY, "setSessionCookieName" );
        sPropertyNameToContainerMethod.put( FETCH_BUFFER_SIZE_PROPERTY, "setFetchBufferSize" );
        sPropertyNameToContainerMethod.put( NLS_LANGUAGE_PROPERTY, "setNLSLanguage" );
        sPropertyNameToContainerMethod.put( ERROR_STYLE_PROPERTY, "setErrorStyle" );
        sPropertyNameToContainerMethod.put( BIND_BUCKET_WIDTHS_PROPERTY, "setBindBucketWidths" );
        sPropertyNameToContainerMethod.put( BIND_BUCKET_LENGTHS_PROPERTY, "setBindBucketLengths" );
        sPropertyNameToContainerMethod.put( TRANSFER_MODE_PROPERTY, "setTransferMode" );

        sPropertyNameToContainerMethod = Collections.unmodifiableMap( sPropertyNameToContainerMethod );
    }

    /**
     * Map of get method on the DAD Container to the basic property name.
     */
    private static Map sBasicContainerMethodToPropertyName = new HashMap( PROPERTY_COUNT );
    static {
        // initialize the get method on the map container class to property name map
        sBasicContainerMethodToPropertyName.put( "getLocation", LOCATION_PROPERTY );
        sBasicContainerMethodToPropertyName.put( "getSetHandler", SET_HANDLER_PROPERTY );
        sBasicContainerMethodToPropertyName.put( "getOrder", ORDER_PROPERTY );
        sBasicContainerMethodToPropertyName.put( "getAllow", ALLOW_PROPERTY );
        sBasicContainerMethodToPropertyName.put( "getAllowOverride", ALLOW_OVERRIDE_PROPERTY );
        sBasicContainerMethodToPropertyName.put( "getDatabaseUsername", DATABASE_USERNAME_PROPERTY );
        sBasicContainerMethodToPropertyName.put( "getDatabasePassword", DATABASE_PASSWORD_PROPERTY );
        sBasicContainerMethodToPropertyName.put( "getDatabaseConnectString", DATABASE_CONNECT_STRING_PROPERTY );
        sBasicContainerMethodToPropertyName.put( "getDefaultPage", DEFAULT_PAGE_PROPERTY );
        sBasicContainerMethodToPropertyName.put( "getAuthenticationMode", AUTHENTICATION_MODE_PROPERTY );
        sBasicContainerMethodToPropertyName.put( "getSessionStateManagement", SESSION_STATE_MANAGEMENT_PROPERTY );
        sBasicContainerMethodToPropertyName = Collections.unmodifiableMap( sBasicContainerMethodToPropertyName );
    }

    /** Container set of basic properties for recognizing basic properties */
    private static Set sBasicProperties = new HashSet( PROPERTY_COUNT );
    static {
        // intialize the recognized basic properties
        Iterator basicPropertyNames = sBasicContainerMethodToPropertyName.values().iterator();
        while( basicPropertyNames.hasNext() ){
            sBasicProperties.add( basicPropertyNames.next() );
        }
        sBasicProperties = Collections.unmodifiableSet( sBasicProperties );
    }

    /** Map of get method on the DAD Container to the advanced property name */
    private static Map sAdvancedContainerMethodToPropertyName = new HashMap( PROPERTY_COUNT );
    static{
        sAdvancedContainerMethodToPropertyName.put( "getSessionCookieName", SESSION_COOKIE_NAME_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getMaxRequestsPerSession", MAX_REQUESTS_PER_SESSION_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getDocumentTablename", DOCUMENT_TABLE_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getDocumentPath", DOCUMENT_PATH_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getDocumentProcedure", DOCUMENT_PROCEDURE_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getNLSLanguage", NLS_LANGUAGE_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getPathAlias", PATH_ALIAS_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getPathAliasProcedure", PATH_ALIAS_PROCEDURE_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getErrorStyle", ERROR_STYLE_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getTransferMode", TRANSFER_MODE_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getFetchBufferSize", FETCH_BUFFER_SIZE_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getBindBucketWidths", BIND_BUCKET_WIDTHS_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getBindBucketLengths", BIND_BUCKET_LENGTHS_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getBeforeProcedure", BEFORE_PROCEDURE_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getAfterProcedure", AFTER_PROCEDURE_PROPERTY );
        sAdvancedContainerMethodToPropertyName.put( "getAlwaysDescribeProcedure", ALWAYS_DESCRIBE_PROCEDURE_PROPERTY );

        sAdvancedContainerMethodToPropertyName = Collections.unmodifiableMap( sAdvancedContainerMethodToPropertyName );
    }

    /** Container set of advanced properties for recognizing advanced properties */
    private static Set  sAdvancedProperties = new HashSet( PROPERTY_COUNT );
    static {
        // intialize the recognized advanced properties
        Iterator advancedPropertyNames = sAdvancedContainerMethodToPropertyName.values().iterator();
        while( advancedPropertyNames.hasNext() ){
            sAdvancedProperties.add( advancedPropertyNames.next() );
        }
        sAdvancedProperties = Collections.unmodifiableSet( sAdvancedProperties );
    }

    /**
     * Set the scope of the default constructor to private so that it can
     * not be invoked.
     */
    private DADParser(){
    }

    /**
     * Parses the given source file and creates the DADFileContainer object
     *
     * @param logger  the Logger
     * @param sourceFile the source file to parse.
     * @throws IOException indicates problems when reading from the source file.
     * @return the DADFileContainer of the parsed results.
     */
    public static DADFileContainer parseSourceFile( Logger logger, SimpleBufferedReader sourceFile) throws IOException{
        HashMap dadsByLocation = new HashMap();

        List contentContainers = new ArrayList();    // initialize ArrayLists.
        List contentOrder = new ArrayList();
        List otherLines = new ArrayList();

        StringTokenizer tokenizer = null;
        String line = null;
        String locationName = null;
        DADDescription dadDescription = null;
        boolean blankLineFound = false;
        // Starting as true drops blank lines at the start of the file. After a blank line is kept,
        // the flag stays true so the rest of a run of blank lines is skipped. After an entry or a
        // non-blank line it is false, so exactly one blank line of a run is kept. For example,
        // "A", "", "", "B" keeps "A", "", "B".
        boolean otherLinesSinceLastEntry = true;

        boolean wroteDAD = false;
        while( ( line = sourceFile.readLine() ) != null ){
            // The flag is reset each line, so only a line that opened an entry skips the OTHER
            // handling below.
            wroteDAD = false;
            // process all lines
            tokenizer = new StringTokenizer( line, LOCATION_DELIMITERS );
            if ( tokenizer.hasMoreTokens()){
                String startTag = tokenizer.nextToken();
                // The "<> \t" delimiters turn "<Location /pls/app>" into the tokens "Location" and
                // "/pls/app". A Location tag without a name fails the second test and the line is
                // kept as OTHER content.
                if( startTag.equalsIgnoreCase( LOCATION_START_TAG ) && tokenizer.hasMoreTokens()){
                    // we have our entry.
                    locationName = tokenizer.nextToken();
                    dadDescription = parseEntry( logger, sourceFile, locationName );
                    // A later entry with the same location name replaces the earlier one in the
                    // map, but both entries stay in contentContainers and contentOrder.
                    dadsByLocation.put( locationName,  dadDescription.getDADContainer() );
                    contentContainers.add( dadDescription.getDADContentContainer() );
                    contentOrder.add( ContentType.DAD );

                    wroteDAD = true;
                    otherLinesSinceLastEntry = false;
                }
            }

            if( !wroteDAD ){

                // Lines outside of an entry are kept as OTHER content.
                // Blank lines at the start of the file and consecutive blank lines
                // are collapsed.

                blankLineFound = false;
                // check if line is only blank
                if( line.trim().length() == 0 ){
                    blankLineFound = true;
                }

                if( blankLineFound && otherLinesSinceLastEntry ){
                    // do nothing, ignore this blank line
                } else {
                    // contentOrder holds one OTHER per element of otherLines and one DAD per
                    // element of contentContainers, in file order, so each add here must be paired
                    // with its list.
                    contentOrder.add( ContentType.OTHER );
                    otherLines.add( line );

                    // set otherLinesSinceLastEntry only when a blank line was found,
                    // so that the following blank lines are skipped.
                    if( blankLineFound ){
                        otherLinesSinceLastEntry = true;
                    } else {
                        otherLinesSinceLastEntry = false;
                    }
                }
            }
        }  // end of the while loop

        return new DADFileContainer( contentOrder, otherLines, contentContainers, dadsByLocation );
    }


    /**
     * Determine the type of property for the given String according to its name.
     * The types are non-property, basic property, advanced property and advanced list property.
     *
     * @param name  the property name.
     * @return LineType indicating the type of property for the given String.
     */
    public static LineType getPropertyLineType( String name ){
        // The checks run in order basic, advanced, list; any name matching none of them, including
        // case variants, is NON_PROPERTY.
        LineType result = LineType.NON_PROPERTY;
        if( sBasicProperties.contains( name) ){
            result = LineType.BASIC;
        } else if ( sAdvancedProperties.contains( name ) ){
            result = LineType.ADVANCED;
        } else if( isListPropertyName( name ) ){
            result = LineType.ADVANCED_LIST;
        }

        return result;
    }

    /**
     * Set the value of the named property on the given DADContainer.
     *
     * @param  logger  the Logger
     * @param  container  the container on which to set the property.
     * @param  propertyName  the name of the property to set.
     * @param  valueStr  the value to set for the property.
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws InvocationTargetException
     */
    public static final void setProperty( Logger logger, DADContainer container, String propertyName, String valueStr )
               throws IllegalAccessException, IllegalArgumentException,
                      InvocationTargetException, NoSuchMethodException, NullPointerException {

        // A null value sets nothing and throws nothing.
        if( valueStr != null ){

            // CASE 1: PlsqlDatabaseConnectString has a different format depending on
            // the release; the format of the string is set together with
            // the connect string of the DADContainer object.
            if( DADParser.DATABASE_CONNECT_STRING_PROPERTY.equalsIgnoreCase(propertyName) ){

                // The quoted value is split into a name part, stored as the connect string, and a
                // value part that selects the format.
                valueStr = PropertyHelper.trimQuotes( valueStr );

                // set the database connect string
                container.setDatabaseConnectString( PropertyHelper.getNameValueName( logger, valueStr ) );

                // set the database connect string format
                DADContainer904.DatabaseConnectStringFormat904 dadConnStrFormat904 = DADContainer904.DatabaseConnectStringFormat904.getFormat( PropertyHelper.getNameValueValue( logger, valueStr ) );
                // An unrecognised format leaves the container's current format unchanged instead
                // of storing FORMAT_UNSUPPORTED.
                if( dadConnStrFormat904 != DADContainer904.DatabaseConnectStringFormat904.FORMAT_UNSUPPORTED ){
                    container.setDatabaseConnectStringFormat( dadConnStrFormat904 );
                }
            } else {

                // CASE 2: Other properties

                // initialize the useValue to the type of passed-in string object
                Object useValue = valueStr;

                // Only the four integer properties are converted; every other property is passed
                // to its setter as a String.
                if( sIntegerPropertyNames.contains( propertyName ) ){
                    // valueStr is a number represented in the String type. Convert into an object of Integer type.
                    useValue = PropertyHelper.getInteger( logger, valueStr);
                }

                // Look up the setter whose parameter type is the class of the value.
                Class[] arguments = new Class[] { useValue.getClass() };
                // Class.getMethod matches parameter types exactly, so the setter must take exactly
                // String, or Integer for the integer properties; a setter taking int or Object
                // would not be found and NoSuchMethodException is thrown. A name with no entry in
                // sPropertyNameToContainerMethod, such as any list property, gives a null method
                // name, and getMethod then throws NullPointerException.
                container.getClass().getMethod( (String)sPropertyNameToContainerMethod.get( propertyName ),
                                                arguments ).invoke( container, new Object[]{ useValue });
            }

        }
    }

    /**
     * Describe whether the given key word name is a list property.
     *
     * @param name   the name of property.
     * @return boolean  true if the name is the one of list property; false otherwise.
     */
    public static final boolean isListPropertyName( String name ){
        return sListPropertyNames.contains( name );
    }

    /**
     * Get an iterator over the container of basic properties. Return the iterator
     * which is used to recognize the basic properties.
     *
     * @return iterator  an iterator over the basic properties of the container.
     */
    public static final Iterator getBasicPropertyNames() {
        return sBasicProperties.iterator();
    }

    /**
     * Get an iterator over the container of advanced properties. Return the iterator
     * which is used to recognize the advanced properties.
     *
     * @return iterator  an iterator over the advanced properties of the container.
     */
    public static final Iterator getAdvancedPropertyNames() {
        return sAdvancedProperties.iterator();
    }

    /**
     * Get the basic properties getter methods that return a property from the DAD Container.
     *
     * @return Map a map of the basic properties getter methods that return a property from the DAD Container.
     */
    public static final Map getBasicContainerMethodsToPropertyNames(){
        return sBasicContainerMethodToPropertyName;
    }

    /**
     * Get the advanced properties getter methods that return a property from the DAD Container.
     *
     * @return Map a map of the advanced properties getter methods that return a property from the DAD Container.
     */
    public static final Map getAdvancedContainerMethodsToPropertyNames(){
        return sAdvancedContainerMethodToPropertyName;
    }

    /**
    * Parses the location tag and other lines within its scope, up to the LOCATION_STOP_TAG.
    *
    * @param sourceFile the source file to parse.
    * @throws IOException if an error occurs while reading the file
    * @return the DADDescription of the parsed entry.
    */
    private static DADDescription parseEntry( Logger logger, SimpleBufferedReader sourceFile, String locationName )
                      throws IOException {

        //Each of the following parallel ArrayLists get filled in below
        int stdListSize = 10;   // initialize ArrayLists.
        List names = new ArrayList( stdListSize );
        List values = new ArrayList( stdListSize );
        List uploadList = new ArrayList( stdListSize );
        List excludeList = new ArrayList( stdListSize );
        // types gets one entry per line or list value, in file order. Entries of type NON_PROPERTY
        // pair with otherLines and all other entries pair with propertyNames, so these three lists
        // must be appended together to stay aligned.
        List types = new ArrayList( PROPERTY_COUNT + LIST_PROPERTY_COUNT );//the size is very difficult to determine.

        List otherLines = new ArrayList( 5 );//the size is very difficult to determine.
        List propertyNames = new ArrayList( PROPERTY_COUNT + LIST_PROPERTY_COUNT );//the size is very difficult to determine.

        StringTokenizer tokenizer = null;
        String line = null;    //will be the buffer that we read into
        String nameToken = null;

        boolean foundStopTag = false;  // when we find the stop tag we set this to true.

        DADContainer dadContainer = new DADContainer();    // placeholder for data

        // The try encloses the whole loop, so a reflection failure from setProperty ends this
        // entry's loop early. The remaining lines up to the stop tag are then read by
        // parseSourceFile as lines outside any entry. NullPointerException is not caught here and
        // propagates to the caller.
        try{
            // Set the location of the DAD
            DADParser.setProperty( logger, dadContainer, LOCATION_PROPERTY, locationName );

            // foundStopTag is tested before readLine so that, once the stop tag is seen, the line
            // after it is not consumed here and is left for parseSourceFile to read.
            while ( ( !foundStopTag ) && ( ( line = sourceFile.readLine() ) != null ) ){

                tokenizer = new StringTokenizer( line, LOCATION_DELIMITERS );    // process all lines

                boolean wroteEntryProperty = false;
                if ( tokenizer.hasMoreTokens()){
                    nameToken = tokenizer.nextToken();      // grab the first token
                    // "</Location>" tokenizes to "/Location" because '<' and '>' are delimiters.
                    // If the file ends without a stop tag, the entry ends at end of file.
                    if (nameToken.compareToIgnoreCase(LOCATION_STOP_TAG) == 0){ // found the stop tag, finish up
                        foundStopTag = true; // we found the end tag, exit the while loop.
                        wroteEntryProperty = true;
                    } // end of tag found

                    else{
                        // dealing with a line containing name=value pair or value alone.
                        String nameVal = PropertyHelper.getNameValueName(logger, line);
                        // A line with no name part is not a property and is stored as NON_PROPERTY
                        // below.
                        if (nameVal != null ){
                        // a property token was found

                            String initValue = PropertyHelper.getNameValueValue(logger, line);

                            // See if this is one of our recognized List properties
                            if( isListPropertyName( nameVal ) ){
                                int count = 0;
                                if( nameVal.equalsIgnoreCase( CGI_ENVIRONMENT_LIST_PROPERTY ) ){
                                    // delimit the name-value pairs
                                    count = PropertyHelper.getNamesAndValues(
                                                               names, values,
                                                               CGI_INTERNAL_DELIMITERS,
                                                               CGI_EXTERNAL_DELIMITERS,
                                                               initValue );
                                } else {
                                    List resultArr = null;
                                    if( nameVal.equalsIgnoreCase(UPLOAD_AS_LONG_RAW_PROPERTY) ){
                                        resultArr = uploadList;
                                    } else if( nameVal.equalsIgnoreCase(EXCLUSION_LIST_PROPERTY) ){
                                        resultArr = excludeList;
                                    } else {
                                        logger.internalError( MessageFormat.format( UNSUPPORTED_ADVANCED_LIST_TYPE, nameVal ) );
                                        // Values under an unrecognised list name are parsed and
                                        // counted into this list, which is then discarded, so
                                        // nothing is stored on the container.
                                        resultArr = new ArrayList( 1 );
                                    }
                                    count = parseAdvancedList( resultArr, initValue );
                                }
                                // add an entry for each member of the List property
                                for( ; 0 < count; count -- ){
                                    propertyNames.add( nameVal );
                                    types.add( LineType.ADVANCED_LIST );
                                }
                                wroteEntryProperty = true;
                            } else if( ( sAdvancedProperties.contains( nameVal ) ) || ( sBasicProperties.contains( nameVal ) ) ) {
                                LineType typeVal = LineType.BASIC;
                                // A name found in both sets would be ADVANCED here but BASIC in
                                // getPropertyLineType; the shown maps keep the two sets disjoint.
                                if( sAdvancedProperties.contains(nameVal) ){
                                    typeVal = LineType.ADVANCED;
                                }

                                DADParser.setProperty( logger, dadContainer, nameVal, initValue );

                                propertyNames.add( nameVal );
                                types.add( typeVal );  // add the type object to the List
                                wroteEntryProperty = true;
                            }
                        }
                    }
                }

                // Lines that are not recognised properties, including blank lines and unknown
                // names, are kept as they are. Unlike lines outside an entry, blank lines here are
                // not collapsed.
                if( !wroteEntryProperty ){
                    // nameToken wasn't a property token so...
                    // doesn't match knowledge of format, store as additional, extra item
                    types.add( LineType.NON_PROPERTY );

                    // otherLines will contain lines of type NON_PROPERTY
                    otherLines.add( line );
                }
            }
        } catch ( IllegalAccessException e ) {
            logger.internalError(DADParser.class.getName(), e );
        } catch ( IllegalArgumentException e ) {
            logger.internalError(DADParser.class.getName(), e );
        } catch ( InvocationTargetException  e ) {
            logger.internalError(DADParser.class.getName(), e );
        } catch ( NoSuchMethodException e ){
            logger.internalError(DADParser.class.getName(), e );
        }

        // These run even after a caught reflection failure, so the list properties collected up to
        // that point are still stored on the container.
        dadContainer.setUploadAsLongRaw( uploadList );
        dadContainer.setExclusion( excludeList );
        dadContainer.setCGIEnvironment( names, values );
        // The stop tag line itself is recorded nowhere; the content container holds only the lines
        // between the tags.
        return new DADDescription( dadContainer, new DADContentContainer( locationName, propertyNames, types, otherLines ) );
    }

    /**
     * Add the parsed values delimited by the list value delimeters to the List.
     * This will automatically trim each value to ensure that the value has
     * no white space before or after it.
     *
     * @param valueList the List that receives the parsed values.
     * @param initValue the initial String Value from which values are parsed.
     * @return Int containing the number of items added to the List.
     */
    private static int parseAdvancedList( List valueList, String initValue ){
        // StringTokenizer skips empty tokens, so "a,,b" yields two values. A whitespace-only token
        // is kept as an empty string after trim: "a, ,b" yields "a", "", "b" and a count of 3. An
        // empty initValue yields 0.
        StringTokenizer stringTokenizer = new StringTokenizer( initValue, LIST_VALUE_DELIMITERS );
        int count = 0;
        while( stringTokenizer.hasMoreTokens() ){
            valueList.add( stringTokenizer.nextToken().trim() );
            count ++;
        }
        return count;
    }


    /**
     * Internal container class for mapping a DAD to its DAD section in the file container
     * (which includes its other lines, etc.)
     */
    private static class DADDescription {

        private final DADContainer mDAD;
        private final DADContentContainer mDADContent;

        /**
         * DADDescription constructor
         */
        DADDescription( DADContainer dad, DADContentContainer content ){
            mDAD = dad;
            mDADContent = content;
        }

        /**
         * Retrieve the DADContainer
         *
         * @return the DADContainer
         */
        public final DADContainer getDADContainer(){
            return mDAD;
        }

        /**
         * Retrieve the DADContentContainer
         *
         * @return the DADContentContainer
         */
        public final DADContentContainer getDADContentContainer(){
            return mDADContent;
        }
    }
}

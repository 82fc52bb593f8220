/*
 * Reads the DAD file named by args[0], parses it into a DADFileContainer, then prints each entry
 * in file order. Each entry gets a Location header, then each non-null getter value found by
 * reflection, the connect string format, the two list properties, and the CGI environment pairs.
 */
import java.io.FileReader;
import java.io.Reader;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import oracle.webdb.config.util.DADContainer;
import oracle.webdb.config.util.DADFileContainer;
import oracle.webdb.config.util.DADParser;
import oracle.webdb.log.v2.Logger;
import oracle.webdb.utils.SimpleBufferedReader;

/**
 * Prints each DAD of the DAD configuration file named on the command line, in file order, with
 * the properties that are set.
 */
public class PrintDADs {

    public static void main( String[] args ) throws Exception {
        DADFileContainer file;
        // The reader closes when parsing ends, and the parsed container is used only afterwards.
        try( Reader reader = new FileReader( args[0] ) ){
            file = DADParser.parseSourceFile( new Logger(), new SimpleBufferedReader( reader ) );
        }
        // The TreeMap sorts the getters by method name, so properties print alphabetically by
        // getter. Where a getter is in both maps, the advanced map's property name wins.
        Map getterToPropertyName = new TreeMap( DADParser.getBasicContainerMethodsToPropertyNames() );
        getterToPropertyName.putAll( DADParser.getAdvancedContainerMethodsToPropertyNames() );

        // Walking the content containers rather than the location map keeps the file order. Each
        // location is then looked up to get its settings.
        Iterator entries = file.getContentContainerIterator();
        while( entries.hasNext() ){
            String location = ( (DADFileContainer.DADContentContainer)entries.next() ).getLocation();
            DADContainer dad = file.getDADContainer( location );
            System.out.println( "<Location " + location + ">" );
            Iterator getters = getterToPropertyName.entrySet().iterator();
            while( getters.hasNext() ){
                Map.Entry getter = (Map.Entry)getters.next();
                // Looks up a public no-argument getter by name. NoSuchMethodException propagates
                // out of main.
                Object value = DADContainer.class.getMethod( (String)getter.getKey() ).invoke( dad );
                // A null value counts as unset and prints nothing.
                if( value != null ){
                    System.out.println( "  " + getter.getValue() + " " + value );
                }
            }
            if( dad.getDatabaseConnectStringFormat() != null ){
                System.out.println( "  " + DADParser.DATABASE_CONNECT_STRING_PROPERTY + " format "
                                    + dad.getDatabaseConnectStringFormat().getFormat() );
            }
            print( DADParser.UPLOAD_AS_LONG_RAW_PROPERTY, dad.getUploadAsLongRawIterator() );
            print( DADParser.EXCLUSION_LIST_PROPERTY, dad.getExclusionIterator() );
            Iterator names = dad.getCGIEnvironmentNameIterator();
            Iterator values = dad.getCGIEnvironmentValueIterator();
            // The loop is driven by names only, so values must hold at least as many entries.
            while( names.hasNext() ){
                System.out.println( "  " + DADParser.CGI_ENVIRONMENT_LIST_PROPERTY + " " + names.next() + "=" + values.next() );
            }
        }
    }

    /**
     * Prints one line per value, each prefixed with the property name. An empty iterator prints
     * nothing.
     */
    private static void print( String propertyName, Iterator values ){
        while( values.hasNext() ){
            System.out.println( "  " + propertyName + " " + values.next() );
        }
    }
}

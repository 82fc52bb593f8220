package oracle.webdb.config.util;

import java.util.List;
import java.util.StringTokenizer;

import oracle.webdb.log.v2.Logger;

/**
 * Splits the lines and values of a DAD configuration file into their parts.
 */
public class PropertyHelper {

    /** The characters that separate a property name from its value. */
    private static final String NAME_VALUE_DELIMITERS = " \t\n\r\f";

    /**
     * Set the scope of the default constructor to private so that it can
     * not be invoked.
     */
    private PropertyHelper(){
    }

    /**
     * Remove one pair of double quotes surrounding the given text.
     *
     * @param text the text, quoted or not.
     * @return the text without its surrounding quotes; the text itself when it is not quoted.
     */
    public static String trimQuotes( String text ){
        if( ( text.length() > 1 ) && text.startsWith( "\"" ) && text.endsWith( "\"" ) ){
            return text.substring( 1, text.length() - 1 );
        }
        return text;
    }

    /**
     * Get the name of a name value line: the first whitespace-separated word of the trimmed line.
     *
     * @param logger the Logger
     * @param line the line holding a name and a value.
     * @return the name, or null when the line is blank.
     */
    public static String getNameValueName( Logger logger, String line ){
        String trimmed = line.trim();
        if( trimmed.length() == 0 ){
            return null;
        }
        return trimmed.substring( 0, indexOfDelimiter( trimmed, NAME_VALUE_DELIMITERS ) );
    }

    /**
     * Get the value of a name value line: what follows the name on the trimmed line, trimmed.
     *
     * @param logger the Logger
     * @param line the line holding a name and a value.
     * @return the value, or "" when nothing follows the name.
     */
    public static String getNameValueValue( Logger logger, String line ){
        String trimmed = line.trim();
        return trimmed.substring( indexOfDelimiter( trimmed, NAME_VALUE_DELIMITERS ) ).trim();
    }

    /**
     * Get the Integer that the given text holds.
     *
     * @param logger the Logger
     * @param text the text of a whole number.
     * @return the Integer of the text.
     * @throws NumberFormatException if the text is not a whole number.
     */
    public static Integer getInteger( Logger logger, String text ){
        return Integer.valueOf( text );
    }

    /**
     * Split the text into pairs at the external delimiters, and each pair into a name and a value
     * at its first internal delimiter. The trimmed names and values are appended to the two lists,
     * matched by index; a pair with no internal delimiter gets the value "".
     *
     * @param names the List that receives the names.
     * @param values the List that receives the values.
     * @param internalDelimiters the characters that separate a name from its value.
     * @param externalDelimiters the characters that separate one pair from the next.
     * @param text the text to split.
     * @return the number of pairs added.
     */
    public static int getNamesAndValues( List names, List values, String internalDelimiters,
                                         String externalDelimiters, String text ){
        StringTokenizer pairs = new StringTokenizer( text, externalDelimiters );
        int count = 0;
        while( pairs.hasMoreTokens() ){
            String pair = pairs.nextToken();
            int split = indexOfDelimiter( pair, internalDelimiters );
            names.add( pair.substring( 0, split ).trim() );
            values.add( ( split < pair.length() ) ? pair.substring( split + 1 ).trim() : "" );
            count ++;
        }
        return count;
    }

    /**
     * @return the index of the first of the delimiters in the text, or its length when it has none.
     */
    private static int indexOfDelimiter( String text, String delimiters ){
        int index = 0;
        while( ( index < text.length() ) && ( delimiters.indexOf( text.charAt( index ) ) < 0 ) ){
            index ++;
        }
        return index;
    }
}

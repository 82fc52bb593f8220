/*
 * Tests DADParser.parseSourceFile and its helpers on small in-memory files. Each test parses text
 * through a StringReader and drains the container's iterators into lists with list. It compares
 * them with the expected settings, line types, content order and other lines. The logger subclass
 * records each cause given to internalError(String, Throwable), so a test can check which errors
 * were reported.
 */
package oracle.webdb.config.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.webdb.config.util.DADFileContainer.ContentType;
import oracle.webdb.config.util.DADFileContainer.DADContentContainer;
import oracle.webdb.config.util.DADFileContainer.DADContentContainer.LineType;
import oracle.webdb.log.v2.Logger;
import oracle.webdb.utils.SimpleBufferedReader;

import org.junit.Test;

public class DADParserTest {

    /**
     * JUnit builds a new instance for each test method, so errors recorded in one test never reach
     * another.
     */
    private final List mErrors = new ArrayList();

    /**
     * Only the two-argument form is overridden. Messages passed to the one-argument form still go
     * to standard error and are not recorded.
     */
    private final Logger mLogger = new Logger() {
        public void internalError( String message, Throwable cause ){
            mErrors.add( cause );
        }
    };

    private DADFileContainer parse( String text ) throws IOException {
        return DADParser.parseSourceFile( mLogger, new SimpleBufferedReader( new StringReader( text ) ) );
    }

    /**
     * Copies the iterator into a new list in iteration order, so assertEquals can compare it with
     * Arrays.asList.
     */
    private static List list( Iterator iterator ){
        List result = new ArrayList();
        while( iterator.hasNext() ){
            result.add( iterator.next() );
        }
        return result;
    }

    @Test
    public void parseSourceFileKeepsSettingsOtherLinesAndOrder() throws IOException {
        // The text has a comment, a bare "<Location>" with no location, two entries with a line
        // between them, and an unknown line inside /a. The bare tag ends up among the other lines,
        // so a start tag needs a location to open an entry.
        DADFileContainer file = parse( "# head\n<Location>\n<Location /a>\n  PlsqlDatabaseUsername scott\n"
                                       + "  PlsqlFetchBufferSize 64\n  Unknown line\n</Location>\nbetween\n"
                                       + "<Location /b>\n  SetHandler h\n</Location>\n" );

        DADContainer a = file.getDADContainer( "/a" );
        assertEquals( "/a", a.getLocation() );
        assertEquals( "scott", a.getDatabaseUsername() );
        assertEquals( Integer.valueOf( 64 ), a.getFetchBufferSize() );
        assertEquals( "h", file.getDADContainer( "/b" ).getSetHandler() );
        // There is one type per other line and per entry: "# head", "<Location>", /a, "between",
        // /b.
        assertEquals( Arrays.asList( ContentType.OTHER, ContentType.OTHER, ContentType.DAD, ContentType.OTHER, ContentType.DAD ),
                      list( file.getContentOrderIterator() ) );
        assertEquals( Arrays.asList( "# head", "<Location>", "between" ), list( file.getOtherLineIterator() ) );

        DADContentContainer content = (DADContentContainer)file.getContentContainerIterator().next();
        assertEquals( "/a", content.getLocation() );
        // Types follow the lines of /a: username BASIC, fetch buffer size ADVANCED, unknown line
        // NON_PROPERTY. Property names list just the two properties, while the unknown line keeps
        // its indentation.
        assertEquals( Arrays.asList( LineType.BASIC, LineType.ADVANCED, LineType.NON_PROPERTY ), list( content.getTypeIterator() ) );
        assertEquals( Arrays.asList( "PlsqlDatabaseUsername", "PlsqlFetchBufferSize" ), list( content.getPropertyNameIterator() ) );
        assertEquals( Arrays.asList( "  Unknown line" ), list( content.getOtherLineIterator() ) );
        assertTrue( mErrors.isEmpty() );
    }

    @Test
    public void blankLinesOutsideEntriesAreCollapsed() throws IOException {
        // The lines are "", "", "A", "", "", "B", the entry, "", "C". The leading blanks are
        // dropped, the run of two blanks becomes one "", and the single blank after the entry is
        // kept.
        DADFileContainer file = parse( "\n\nA\n\n\nB\n<Location /a>\n</Location>\n\nC\n" );

        assertEquals( Arrays.asList( "A", "", "B", "", "C" ), list( file.getOtherLineIterator() ) );
        assertEquals( Arrays.asList( ContentType.OTHER, ContentType.OTHER, ContentType.OTHER, ContentType.DAD,
                                     ContentType.OTHER, ContentType.OTHER ),
                      list( file.getContentOrderIterator() ) );
    }

    @Test
    public void listPropertiesGetOneTypePerValue() throws IOException {
        // Three lines give six values: x and y split at the comma, z, then the three CGI pairs.
        // Each pair splits at its first '=' and is trimmed, so "N3 = v=3" gives N3 and "v=3", and
        // N2 gets "". Each value gets its own name and ADVANCED_LIST type.
        DADFileContainer file = parse( "<Location /a>\n  PlsqlExclusionList x, y\n  PlsqlExclusionList z\n"
                                       + "  PlsqlCGIEnvironmentList N1=v1, N2, N3 = v=3\n</Location>\n" );

        DADContainer a = file.getDADContainer( "/a" );
        assertEquals( Arrays.asList( "x", "y", "z" ), list( a.getExclusionIterator() ) );
        assertEquals( Arrays.asList( "N1", "N2", "N3" ), list( a.getCGIEnvironmentNameIterator() ) );
        assertEquals( Arrays.asList( "v1", "", "v=3" ), list( a.getCGIEnvironmentValueIterator() ) );
        DADContentContainer content = (DADContentContainer)file.getContentContainerIterator().next();
        assertEquals( 6, list( content.getPropertyNameIterator() ).size() );
        assertEquals( Arrays.asList( LineType.ADVANCED_LIST, LineType.ADVANCED_LIST, LineType.ADVANCED_LIST,
                                     LineType.ADVANCED_LIST, LineType.ADVANCED_LIST, LineType.ADVANCED_LIST ),
                      list( content.getTypeIterator() ) );
    }

    @Test
    public void tabIndentedTagsOpenAndCloseEntries() throws IOException {
        // Tabs as indentation and after "<Location" still open and close the entry. "after" is the
        // only other line, so neither tag is counted as one.
        DADFileContainer file = parse( "\t<Location\t/a>\n\tSetHandler h\n\t</Location>\nafter\n" );

        assertEquals( "h", file.getDADContainer( "/a" ).getSetHandler() );
        assertEquals( Arrays.asList( "after" ), list( file.getOtherLineIterator() ) );
    }

    @Test
    public void malformedIntegerIsReportedAndParsingGoesOn() throws IOException {
        // "lots" is not an integer, so one NumberFormatException is reported, the fetch buffer
        // size stays null, and /b is still parsed.
        DADFileContainer file = parse( "<Location /a>\n  PlsqlFetchBufferSize lots\n</Location>\n"
                                       + "<Location /b>\n  SetHandler h\n</Location>\n" );

        assertEquals( 1, mErrors.size() );
        assertTrue( mErrors.get( 0 ) instanceof NumberFormatException );
        assertNull( file.getDADContainer( "/a" ).getFetchBufferSize() );
        assertEquals( "h", file.getDADContainer( "/b" ).getSetHandler() );
    }

    @Test
    public void entryWithoutStopTagEndsAtEndOfFile() throws IOException {
        // With no stop tag and no final newline, the entry still keeps its setting and counts as
        // one DAD.
        DADFileContainer file = parse( "<Location /a>\n  SetHandler h" );

        assertEquals( "h", file.getDADContainer( "/a" ).getSetHandler() );
        assertEquals( Arrays.asList( ContentType.DAD ), list( file.getContentOrderIterator() ) );
    }

    @Test
    public void setPropertySetsOnePropertyByName() throws Exception {
        DADContainer dad = new DADContainer();

        // The surrounding quotes are removed, then the value is split into the connect string and
        // the format name. SIDFormat maps to SID.
        DADParser.setProperty( mLogger, dad, DADParser.DATABASE_CONNECT_STRING_PROPERTY, "\"h:1521:o SIDFormat\"" );
        assertEquals( "h:1521:o", dad.getDatabaseConnectString() );
        assertSame( DADContainer904.DatabaseConnectStringFormat904.SID, dad.getDatabaseConnectStringFormat() );

        // With an unknown format name the connect string is still replaced, but the format keeps
        // the earlier SID.
        DADParser.setProperty( mLogger, dad, DADParser.DATABASE_CONNECT_STRING_PROPERTY, "h2:1521:o Bogus" );
        assertEquals( "h2:1521:o", dad.getDatabaseConnectString() );
        assertSame( DADContainer904.DatabaseConnectStringFormat904.SID, dad.getDatabaseConnectStringFormat() );

        DADParser.setProperty( mLogger, dad, DADParser.MAX_REQUESTS_PER_SESSION_PROPERTY, "7" );
        assertEquals( Integer.valueOf( 7 ), dad.getMaxRequestsPerSession() );

        // A null value leaves the previously set error style unchanged.
        dad.setErrorStyle( "kept" );
        DADParser.setProperty( mLogger, dad, DADParser.ERROR_STYLE_PROPERTY, null );
        assertEquals( "kept", dad.getErrorStyle() );
    }

    @Test
    public void propertyNamesAreClassified(){
        // Names are classified as BASIC, ADVANCED or ADVANCED_LIST, and an unknown name gives
        // NON_PROPERTY. Only list names pass isListPropertyName.
        assertSame( LineType.BASIC, DADParser.getPropertyLineType( DADParser.DATABASE_USERNAME_PROPERTY ) );
        assertSame( LineType.ADVANCED, DADParser.getPropertyLineType( DADParser.ERROR_STYLE_PROPERTY ) );
        assertSame( LineType.ADVANCED_LIST, DADParser.getPropertyLineType( DADParser.EXCLUSION_LIST_PROPERTY ) );
        assertSame( LineType.NON_PROPERTY, DADParser.getPropertyLineType( "Unknown" ) );
        assertTrue( DADParser.isListPropertyName( DADParser.CGI_ENVIRONMENT_LIST_PROPERTY ) );
        assertFalse( DADParser.isListPropertyName( DADParser.ERROR_STYLE_PROPERTY ) );
    }
}

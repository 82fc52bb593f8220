/*
 * Tests ContainerFactory's views. DAD views store and return settings: FORMAT_UNSUPPORTED reads
 * back as null, null lists read back as empty, and list iterators are read-only. Connect string
 * formats are found by name ignoring case, with unknown and null names giving FORMAT_UNSUPPORTED.
 * Each cache and WebDAV getter returns a distinct object on every call.
 */
package oracle.webdb.config.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import oracle.webdb.config.util.DADContainer904.DatabaseConnectStringFormat904;

import org.junit.Test;

public class ContainerFactoryTest {

    @Test
    public void dadContainerViewsHoldSettings(){
        DADContainerLatest latest = ContainerFactory.getDADContainerLatest();
        latest.setDatabaseConnectStringFormat( DatabaseConnectStringFormat904.TNS );
        assertSame( DatabaseConnectStringFormat904.TNS, latest.getDatabaseConnectStringFormat() );
        // Setting FORMAT_UNSUPPORTED clears the format instead of storing that constant, so the
        // getter reads null.
        latest.setDatabaseConnectStringFormat( DatabaseConnectStringFormat904.FORMAT_UNSUPPORTED );
        assertNull( latest.getDatabaseConnectStringFormat() );

        // The latest container is cast to the 904 view, so it must implement DADContainer904 as
        // well. SID is set first to show that FORMAT_UNSUPPORTED clears an existing value, not
        // only an unset one.
        DADContainer904 view904 = (DADContainer904)ContainerFactory.getDADContainerLatest();
        view904.setDatabaseConnectStringFormat( DatabaseConnectStringFormat904.SID );
        view904.setDatabaseConnectStringFormat( DatabaseConnectStringFormat904.FORMAT_UNSUPPORTED );
        assertNull( view904.getDatabaseConnectStringFormat904() );

        DADContainer902 view902 = ContainerFactory.getDADContainer902();
        // Null lists must be accepted and must read back as empty iterators, for the exclusions
        // and for both parallel CGI lists.
        view902.setExclusion( null );
        view902.setCGIEnvironment( null, null );
        assertFalse( view902.getExclusionIterator().hasNext() );
        assertFalse( view902.getCGIEnvironmentNameIterator().hasNext() );
        assertFalse( view902.getCGIEnvironmentValueIterator().hasNext() );

        // A mutable ArrayList is passed, so the UnsupportedOperationException can only come from
        // the iterator the container returns.
        view902.setUploadAsLongRaw( new ArrayList( Arrays.asList( "table" ) ) );
        Iterator uploads = view902.getUploadAsLongRawIterator();
        uploads.next();
        try {
            uploads.remove();
            fail( "the iterator must be read-only" );
        } catch( UnsupportedOperationException expected ){
        }
    }

    @Test
    public void connectStringFormatIsFoundByNameIgnoringCase(){
        assertSame( DatabaseConnectStringFormat904.SID, DatabaseConnectStringFormat904.getFormat( "sidformat" ) );
        assertSame( DatabaseConnectStringFormat904.SERVICE_NAME, DatabaseConnectStringFormat904.getFormat( "SERVICENAMEFORMAT" ) );
        assertSame( DatabaseConnectStringFormat904.TNS, DatabaseConnectStringFormat904.getFormat( "TnsFormat" ) );
        assertSame( DatabaseConnectStringFormat904.FORMAT_UNSUPPORTED, DatabaseConnectStringFormat904.getFormat( "Bogus" ) );
        // A null name must give FORMAT_UNSUPPORTED rather than throw.
        assertSame( DatabaseConnectStringFormat904.FORMAT_UNSUPPORTED, DatabaseConnectStringFormat904.getFormat( null ) );
    }

    @Test
    public void cacheAndWebDAVGettersGiveANewInstanceEachCall(){
        // Two calls must return different objects, so no instance is cached or shared between
        // callers.
        assertNotSame( ContainerFactory.getCacheContainerLatest(), ContainerFactory.getCacheContainerLatest() );
        assertNotSame( ContainerFactory.getCacheContainer9025(), ContainerFactory.getCacheContainer9025() );
        assertNotSame( ContainerFactory.getCacheContainer902(), ContainerFactory.getCacheContainer902() );
        assertNotSame( ContainerFactory.getWebDAVContainerLatest(), ContainerFactory.getWebDAVContainerLatest() );
        assertNotSame( ContainerFactory.getWebDAVContainer904(), ContainerFactory.getWebDAVContainer904() );
        assertNotSame( ContainerFactory.getWebDAVContainer9025(), ContainerFactory.getWebDAVContainer9025() );
        assertNotSame( ContainerFactory.getWebDAVContainer902(), ContainerFactory.getWebDAVContainer902() );
    }
}

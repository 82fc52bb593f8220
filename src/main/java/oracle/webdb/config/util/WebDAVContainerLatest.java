package oracle.webdb.config.util;

/**
 * Newest view of the WebDAV settings.
 */
public interface WebDAVContainerLatest
{
}

package oracle.webdb.config.util;

/**
 * View of the WebDAV settings of release 9.0.4.
 */
public interface WebDAVContainer904
{
}

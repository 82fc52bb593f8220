package oracle.webdb.config.util;

/**
 * View of the WebDAV settings of release 9.0.2.
 */
public interface WebDAVContainer902
{
}

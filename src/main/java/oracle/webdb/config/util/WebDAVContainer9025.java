package oracle.webdb.config.util;

/**
 * View of the WebDAV settings of release 9.0.2.5.
 */
public interface WebDAVContainer9025
{
}

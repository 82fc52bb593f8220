package oracle.webdb.config.util;

/**
 * One holder for the WebDAV settings that satisfies every WebDAV interface version.
 */
public class WebDAVContainer implements WebDAVContainer902, WebDAVContainer904, WebDAVContainer9025, WebDAVContainerLatest
{
}

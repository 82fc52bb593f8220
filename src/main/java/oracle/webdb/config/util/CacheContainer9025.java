package oracle.webdb.config.util;

/**
 * Cache settings of release 9.0.2.5, which also serve the newest view.
 */
public class CacheContainer9025 implements CacheContainerLatest
{
}

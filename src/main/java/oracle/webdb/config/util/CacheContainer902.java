package oracle.webdb.config.util;

/**
 * Cache settings of release 9.0.2.
 */
public class CacheContainer902
{
}

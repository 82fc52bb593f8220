/*
 * Defines the full set of DAD settings accessors: the 9.0.2 set plus the connect string format,
 * exposed through the generic DatabaseConnectStringFormat type so that callers need not name a
 * release-specific class. DADContainer implements it, ContainerFactory.getDADContainerLatest
 * returns one, and DADContainer904 extends it with typed overloads. Each setting is a get/set pair
 * over one stored value, and multi-value settings are written as whole lists and read back as
 * iterators.
 */
package oracle.webdb.config.util;

import java.util.Iterator;
import java.util.List;

public interface DADContainerLatest
{
	/**
	 * Generic interface for Mod_PLSQL Database Connect String Format parameter
	 */
	public static interface DatabaseConnectStringFormat
    {
		/**
		 * @return  The value of the Database Connect String Format parameter.
		 */
		public String getFormat();
    }

	public String getLocation();
	public void setLocation(final String location);
	public String getSetHandler();
	public void setSetHandler(final String setHandler);
	public String getOrder();
	public void setOrder(final String order);
	public String getAllow();
	public void setAllow(final String allow);
	public String getAllowOverride();
	public void setAllowOverride(final String allowOverride);
	public String getDatabaseUsername();
	public void setDatabaseUsername(final String dbUserName);
	public String getDatabasePassword();
	public void setDatabasePassword(final String dbPassword);
	public String getDatabaseConnectString();
	public void setDatabaseConnectString(final String connectString);
	/**
	 * In DADContainer this returns null, not FORMAT_UNSUPPORTED, when no format is set or when the
	 * unsupported one was passed to the setter.
	 */
	public DADContainerLatest.DatabaseConnectStringFormat getDatabaseConnectStringFormat();
	/**
	 * DADContainer casts the argument to DatabaseConnectStringFormat904, so only instances of that
	 * class are accepted and any other implementation throws ClassCastException.
	 * FORMAT_UNSUPPORTED clears the stored value to null.
	 */
	public void setDatabaseConnectStringFormat(final DADContainerLatest.DatabaseConnectStringFormat format);
	public String getDefaultPage();
	public void setDefaultPage(final String defaultPage);
	public String getAuthenticationMode();
	public void setAuthenticationMode(final String authenticationMode);
	public String getSessionStateManagement();
	public void setSessionStateManagement(final String sessionStateManagement);
	public String getDocumentTablename();
	public void setDocumentTablename(final String documentTablename);
	public String getDocumentPath();
	public void setDocumentPath(final String documentPath);
	public String getDocumentProcedure();
	public void setDocumentProcedure(final String documentProcedure);
	public String getAlwaysDescribeProcedure();
	public void setAlwaysDescribeProcedure(final String alwaysDescribeProcedure);
	public String getBeforeProcedure();
	public void setBeforeProcedure(final String beforeProcedure);
	public String getAfterProcedure();
	public void setAfterProcedure(final String afterProcedure);
	public Integer getMaxRequestsPerSession();
	public void setMaxRequestsPerSession(final Integer maxRequestsPerSession);
	public String getPathAlias();
	public void setPathAlias(final String pathAlias);
	public String getPathAliasProcedure();
	public void setPathAliasProcedure(final String pathAliasProcedure);
	public String getSessionCookieName();
	public void setSessionCookieName(final String sessionCookieName);
	public Integer getFetchBufferSize();
	public void setFetchBufferSize(final Integer fetchBufferSize);
	public String getNLSLanguage();
	public void setNLSLanguage(final String nlsLanguage);
	public String getErrorStyle();
	public void setErrorStyle(final String errorStyle);
	public Integer getBindBucketWidths();
	public void setBindBucketWidths(final Integer bindBucketWidths);
	public Integer getBindBucketLengths();
	public void setBindBucketLengths(final Integer bindBucketLengths);
	public String getTransferMode();
	public void setTransferMode(final String transferMode);

    // Iterator for multi-value parameters
    public Iterator getUploadAsLongRawIterator();
    public void setUploadAsLongRaw(List tables);
    /**
     * The iterator comes from an unmodifiable view of the stored list, so remove on it throws
     * UnsupportedOperationException. In DADContainer, later changes to the list passed to
     * setExclusion still show through.
     */
    public Iterator getExclusionIterator();
    public void setExclusion(List procedures);
    public Iterator getCGIEnvironmentNameIterator();
    public Iterator getCGIEnvironmentValueIterator();
    /**
     * Null for either list stores an empty list for that side only, so the two iterators can have
     * different lengths.
     */
    public void setCGIEnvironment(List names, List values);
}

/*
 * Declares the 9.0.2 set of DAD settings accessors: string and Integer get/set pairs for location,
 * database login and request handling, plus list-based access to multi-value settings.
 * DADContainer implements it, and ContainerFactory.getDADContainer902 returns a DADContainer
 * behind this type. It has no connect string format accessors, so code holding only this type
 * cannot read or set that format.
 */
package oracle.webdb.config.util;

import java.util.Iterator;
import java.util.List;

public interface DADContainer902
{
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
	/**
	 * Integer settings are boxed so an unset value can be represented; DADContainer starts every
	 * such field at null, so callers must check before unboxing.
	 */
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
    /**
     * In DADContainer the given list replaces the stored one by reference and is not copied, and
     * null becomes an empty list, so the upload iterator then yields nothing.
     */
    public void setUploadAsLongRaw(List tables);
    public Iterator getExclusionIterator();
    public void setExclusion(List procedures);
    /**
     * Names and values are parallel lists read through two separate iterators, and the nth name
     * pairs with the nth value. setCGIEnvironment replaces both at once without checking that
     * their lengths match.
     */
    public Iterator getCGIEnvironmentNameIterator();
    public Iterator getCGIEnvironmentValueIterator();
    public void setCGIEnvironment(List names, List values);
}

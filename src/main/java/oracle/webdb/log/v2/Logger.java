package oracle.webdb.log.v2;

/**
 * Reports internal errors by writing them to standard error.
 */
public class Logger {

    /**
     * Report an internal error.
     *
     * @param message the message describing the error.
     */
    public void internalError( String message ){
        System.err.println( message );
    }

    /**
     * Report an internal error together with the exception that caused it.
     *
     * @param message the message describing the error.
     * @param cause the exception that caused the error.
     */
    public void internalError( String message, Throwable cause ){
        internalError( message );
        cause.printStackTrace();
    }
}

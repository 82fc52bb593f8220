package oracle.webdb.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads text one line at a time from a Reader.
 */
public class SimpleBufferedReader {

    private final BufferedReader mReader;

    /**
     * Create a SimpleBufferedReader that reads from the given Reader.
     *
     * @param reader the Reader to read lines from.
     */
    public SimpleBufferedReader( Reader reader ){
        mReader = new BufferedReader( reader );
    }

    /**
     * Read the next line.
     *
     * @return the next line without its line terminator, or null at the end of the text.
     * @throws IOException indicates problems when reading.
     */
    public String readLine() throws IOException {
        return mReader.readLine();
    }
}

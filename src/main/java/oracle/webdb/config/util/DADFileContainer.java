package oracle.webdb.config.util;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The parsed contents of a DAD configuration file: a DADContainer for each location, and the
 * lines of the file in their order.
 */
public class DADFileContainer {

    /**
     * Type-safe enum of the kinds of content in the file: a DAD entry, or a line outside of
     * any entry.
     */
    public static final class ContentType {

        public static final ContentType DAD = new ContentType();
        public static final ContentType OTHER = new ContentType();

        private ContentType(){
        }
    }

    /**
     * The lines of one DAD entry, between its start and stop tags.
     */
    public static class DADContentContainer {

        /**
         * Type-safe enum of the kinds of lines in a DAD entry.
         */
        public static final class LineType {

            public static final LineType NON_PROPERTY = new LineType();
            public static final LineType BASIC = new LineType();
            public static final LineType ADVANCED = new LineType();
            public static final LineType ADVANCED_LIST = new LineType();

            private LineType(){
            }
        }

        private final String mLocation;
        private final List mPropertyNames;
        private final List mTypes;
        private final List mOtherLines;

        /**
         * DADContentContainer constructor
         *
         * @param location the location of the DAD.
         * @param propertyNames the property names, one for each type other than NON_PROPERTY.
         * @param types the LineType of each line or list value, in file order.
         * @param otherLines the lines, one for each type NON_PROPERTY.
         */
        public DADContentContainer( String location, List propertyNames, List types, List otherLines ){
            mLocation = location;
            mPropertyNames = propertyNames;
            mTypes = types;
            mOtherLines = otherLines;
        }

        /**
         * @return the location of the DAD.
         */
        public final String getLocation(){
            return mLocation;
        }

        /**
         * @return a read-only iterator over the property names.
         */
        public final Iterator getPropertyNameIterator(){
            return Collections.unmodifiableList( mPropertyNames ).iterator();
        }

        /**
         * @return a read-only iterator over the LineType of each line or list value.
         */
        public final Iterator getTypeIterator(){
            return Collections.unmodifiableList( mTypes ).iterator();
        }

        /**
         * @return a read-only iterator over the lines that are not properties.
         */
        public final Iterator getOtherLineIterator(){
            return Collections.unmodifiableList( mOtherLines ).iterator();
        }
    }

    private final List mContentOrder;
    private final List mOtherLines;
    private final List mContentContainers;
    private final Map mDADsByLocation;

    /**
     * DADFileContainer constructor
     *
     * @param contentOrder the ContentType of each entry and other line, in file order.
     * @param otherLines the lines outside of any entry, one for each ContentType OTHER.
     * @param contentContainers the DADContentContainers, one for each ContentType DAD.
     * @param dadsByLocation the DADContainer of each location.
     */
    public DADFileContainer( List contentOrder, List otherLines, List contentContainers, Map dadsByLocation ){
        mContentOrder = contentOrder;
        mOtherLines = otherLines;
        mContentContainers = contentContainers;
        mDADsByLocation = dadsByLocation;
    }

    /**
     * @param location the location of the DAD.
     * @return the DADContainer of the location, or null when the file has none.
     */
    public final DADContainer getDADContainer( String location ){
        return (DADContainer)mDADsByLocation.get( location );
    }

    /**
     * @return a read-only iterator over the ContentType of each entry and other line.
     */
    public final Iterator getContentOrderIterator(){
        return Collections.unmodifiableList( mContentOrder ).iterator();
    }

    /**
     * @return a read-only iterator over the lines outside of any entry.
     */
    public final Iterator getOtherLineIterator(){
        return Collections.unmodifiableList( mOtherLines ).iterator();
    }

    /**
     * @return a read-only iterator over the DADContentContainers.
     */
    public final Iterator getContentContainerIterator(){
        return Collections.unmodifiableList( mContentContainers ).iterator();
    }
}

/*
 * Reads typed values out of one stored SOAP XML fragment. initialize stores the fragment, and the
 * getters then parse that same string again through a fresh WSParserGetFragment,
 * WSParserFindElement, WSParserArray or WSParserAny, wrapping their SAX and I/O failures in
 * WSException. Scalar getters fetch an element twice: first with its tags, so isNull can read a
 * nil attribute on the opening tag, then without them, to get the text handed to a wrapper or Axis
 * type constructor. Array getters go through getStandardArrayList, which checks a declared
 * arrayType size or falls back to a plain collection. Complex types are built from class names
 * looked up in the WSTypeMap, so initialize, setLogger and setTypeMap must run before the getters
 * that use them.
 */
package welredex.qanywhere.ws;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

import org.apache.axis.types.Day;
import org.apache.axis.types.Duration;
import org.apache.axis.types.Entities;
import org.apache.axis.types.Entity;
import org.apache.axis.types.HexBinary;
import org.apache.axis.types.IDRef;
import org.apache.axis.types.IDRefs;
import org.apache.axis.types.Id;
import org.apache.axis.types.Language;
import org.apache.axis.types.Month;
import org.apache.axis.types.MonthDay;
import org.apache.axis.types.NCName;
import org.apache.axis.types.NMToken;
import org.apache.axis.types.NMTokens;
import org.apache.axis.types.Name;
import org.apache.axis.types.NegativeInteger;
import org.apache.axis.types.NonNegativeInteger;
import org.apache.axis.types.NonPositiveInteger;
import org.apache.axis.types.NormalizedString;
import org.apache.axis.types.PositiveInteger;
import org.apache.axis.types.Time;
import org.apache.axis.types.Token;
import org.apache.axis.types.URI;
import org.apache.axis.types.UnsignedByte;
import org.apache.axis.types.UnsignedInt;
import org.apache.axis.types.UnsignedLong;
import org.apache.axis.types.UnsignedShort;
import org.apache.axis.types.Year;
import org.apache.axis.types.YearMonth;
import org.xml.sax.SAXException;

/**
 * One instance holds one fragment at a time in its fields, and calling initialize again replaces
 * it for every later call on the same instance.
 */
public class WSSoapParser {

    /**
     * Stores the fragment that every later lookup parses. The field is assigned before the check,
     * so a null or empty argument still replaces the previous fragment before WSException with the
     * parse-error status is thrown.
     */
    public void initialize(String soapFragment) throws WSException {
        _soap = soapFragment;
        if(_soap == null || _soap.length() <= 0)
            throw new WSException("Unexpected empty soap fragment", WSException.WS_STATUS_SOAP_PARSE_ERROR);
    }

    /**
     * The logger is used without a null check by getValue, getArrayValue, findElement,
     * getCollectionArrayList and the logging stubs, and it is passed to every parser and
     * deserialized object created here, so it must be set before those calls.
     */
    public void setLogger( WSLogger wsLogger ) {
        this._wsLogger = wsLogger;
    }

    /**
     * Maps an element name, as given with any prefix, to a class name whose instances are cast to
     * WSSerializable; getValue and getArrayValue throw WSException while it is unset.
     */
    public void setTypeMap(welredex.qanywhere.ws.WSTypeMap typeMap) {
        this._typeMap = typeMap;
    }

    //-------------------------------------------------------------------------

    public String getSOAPFragment(String parentName, boolean outerXml) throws WSException {
        // A new WSParserGetFragment is built on each call, so no parse state is kept between
        // lookups. Callers in this class pass true before isNull, which reads attributes up to the
        // first '>', and false to get the text they convert.
        try {
            WSParserGetFragment parser = new WSParserGetFragment(_wsLogger);
            parser.setChildName(parentName);
            parser.setOuterXml(outerXml);
            return parser.getXmlFragment(_soap);
        } catch( SAXException e ) {
            // Both checked exceptions from the parse are wrapped in WSException, so callers handle
            // a single exception type.
            throw new WSException(e);
        } catch( java.io.IOException ie ) {
            throw new WSException(ie);
        }

    }

    /**
     * Returns the list of child fragments under parent. getStandardArrayList falls back here when
     * no arrayType attribute is found, passing its isComplexType flag as the outer-XML switch;
     * items on this path are neither counted against a declared size nor trimmed.
     */
    public java.util.ArrayList getCollectionArrayList(String parent, boolean isComplexType) throws WSException{
        try {
            WSParserGetFragment parser = new WSParserGetFragment(_wsLogger);
            parser.setChildName(parent);
            parser.setOuterXml(isComplexType);
            // Logs the whole stored fragment at level 5, so the log entry grows with the message.
            _wsLogger.log("\n\ngetCollectionArrayList parent: " + parent + ", initialized with: \n" + _soap, 5);
            return parser.getCollectionFragment(_soap);
        } catch( SAXException e ) {
            throw new WSException(e);
        } catch( java.io.IOException ie ) {
            throw new WSException(ie);
        }

    }

    /* findElement() looks for childName below parentName and, if it is
     * found, returns its fragment.
     */

    public String findElement(String parentName, String childName, boolean outerXml) throws WSException{

        // A new WSParserFindElement is made for each call and given both names and the outer-XML
        // flag before it parses the whole stored fragment.
        try {
            WSParserFindElement parser = new WSParserFindElement(_wsLogger);
            parser.setParentName(parentName);
            parser.setChildName(childName);
            parser.setOuterXml(outerXml);
            _wsLogger.log("WSSoapParser.findELement() called " + parentName + " " + childName + " " + outerXml, 5);
            // Parse failures reach the caller as WSException, the same as for getSOAPFragment.
            return parser.findElement(_soap);
        } catch( SAXException e ) {
            throw new WSException(e);
        } catch ( java.io.IOException ie ) {
            throw new WSException(ie);
        }
    }

    //-------------------------------------------------------------------------

    public Object getValue(String childName) throws welredex.qanywhere.ws.WSException {
        String errorMsg = null;
        WSSerializable derivedClass = null;
        String classToLoad = null;
        _wsLogger.log("\n\nWSSoapParser.getValue() childName: " + childName + " soap: " + _soap, 5);

        // Checked before any lookup, since the class to instantiate comes only from the type map.
        if (_typeMap == null) {
            throw new welredex.qanywhere.ws.WSException("Soap parser's TypeMap is not set");
        }

        // The map is queried with childName as passed, prefix included, while the XML search below
        // uses the name with the prefix removed; for example, 'ns1:order' is looked up as
        // 'ns1:order' in the map but searched as 'order' in the fragment.
        classToLoad = _typeMap.getType(childName);

        // A name missing from the map is an error here, never a null result.
        if (classToLoad == null) {
            errorMsg = "Unable to resolve type for parameter: "+childName;
            throw new WSException(errorMsg);
        }
        else {
            _wsLogger.log("WSSoapParser.getValue() instantiating class: " + classToLoad, 5);
            try {
                // newInstance needs an accessible no-argument constructor. A loaded class that
                // does not implement WSSerializable fails the cast with ClassCastException, which
                // is not wrapped, while the three reflection exceptions below are.
                derivedClass = (WSSerializable)Class.forName(classToLoad).newInstance();
            }
            catch(ClassNotFoundException e) {
                throw new welredex.qanywhere.ws.WSException(e);
            }
            catch(InstantiationException ie) {
                throw new welredex.qanywhere.ws.WSException(ie);
            }
            catch(IllegalAccessException ae) {
                throw new welredex.qanywhere.ws.WSException(ae);
            }

            //  strip down the parent if a namespace is present
            String child = childName;
            // Only the text after the first ':' is kept; a name without ':' is used unchanged.
            int index = childName.indexOf(':');
            if (index >= 0) {
                child = childName.substring(index+1);
            }

            // The fragment includes the element's own tags, so isNull can see its opening tag and
            // deserialize receives the whole element rather than just its content.
            String soap = getSOAPFragment (child,true);

            // On nil the instance created above is discarded and null is returned, so the class is
            // loaded even for a nil element.
            if (isNull(soap))
                return null;

            // The logger is handed on before deserialize so the new object can log while it
            // parses.
            derivedClass.setLogger(_wsLogger);
            derivedClass.deserialize(soap);
            return derivedClass;
        }
    }

    /**
     * Returns one trimmed string per array item, or null when the element is nil or its fragment
     * is null or empty. A declared arrayType size must equal the parsed count; without arrayType
     * the items come from getCollectionArrayList instead.
     */
    public java.util.ArrayList getStandardArrayList(String parentName , boolean isComplexType) throws WSException{

        int arraySize = 0;
        java.util.ArrayList arrayList = null;

        // strip down the parent if a namespace is present

        String parent = parentName;
        int index = parentName.indexOf(':');
        if (index >= 0) {
            parent = parentName.substring(index+1);
        }

        // Outer XML is fetched so that getArraySize can find the arrayType attribute and isNull
        // can find a nil attribute on the opening tag.
        String arrayXml = getSOAPFragment (parent,true);

        if ( isNull ( arrayXml ))
             return null;

        // getArraySize returns -1 when there is no arrayType, and -2, -3 or -4 when the attribute
        // is present but its size cannot be read.
        arraySize = getArraySize (arrayXml);

        if (arraySize == -1) /* no arrayType attribute:
                               attempt a collection return */
            return getCollectionArrayList (parent, isComplexType);
        else if ( arraySize < 0 )
            throw new WSException("WSoapParser: failed to retrieve array size for element: " + parentName +
                                  " array size: " + arraySize );

        // The parser is given parentName as passed, with any prefix, while the fragment itself was
        // located by the stripped name.
        try {
            WSParserArray parser = new WSParserArray(_wsLogger);
            parser.setParentName(parentName);
            // isComplexType picks which WSParserArray method splits the fragment into items; the
            // resulting list is checked and trimmed the same way in both cases.
            if( isComplexType )
                arrayList = parser.getComplexArray(arrayXml);
            else
                arrayList = parser.getBaseArray(arrayXml);

        } catch( SAXException e ) {
            throw new WSException(e);
         } catch ( java.io.IOException ie ) {
            throw new WSException(ie);
        }

        // A declared size of zero passes this check when no items are parsed, and the method then
        // returns an empty list rather than null; a fragment declaring '[2]' with three items
        // throws instead.
        if( arraySize != arrayList.size() )
            throw new WSException("WSoapParser: array size mismatch, expected: " + arraySize +
                                  ", were as seen: " + arrayList.size());

        /* trim surrounding whitespace from each element */
        for( int i = 0; i < arrayList.size(); i++ )
            arrayList.set(i,((String)arrayList.get(i)).trim());

        // The list holds trimmed strings; for example, ' 42\n' becomes '42', the form the array
        // getters below convert. The trim loop casts each item to String, so both parser methods
        // must return lists of strings.
        return arrayList;
    }


    /**
     * Builds one WSSerializable object per array item, each deserialized from its own item
     * fragment, with nil items left null. The class comes from the type map under parentName
     * including its prefix, and one extra instance is created only to call instantiateArray.
     */
    public WSSerializable[] getArrayValue(String parentName) throws welredex.qanywhere.ws.WSException {

        String errorMsg = null;
        WSSerializable derivedClass = null;
        String classToLoad = null;
        java.util.ArrayList complexArrayList = null;
        WSSerializable [] complexArray = null;

        if (_typeMap == null) {
            throw new welredex.qanywhere.ws.WSException("Soap parser's TypeMap is not set");
        }

        classToLoad = _typeMap.getType(parentName);

        if (classToLoad == null) {
            errorMsg = "Unable to resolve type for parameter: "+parentName;
            throw new WSException(errorMsg);
        }

        _wsLogger.log("WSSoapParser.getArrayValue() instantiating class: " + classToLoad, 4);

        /* Remove the namespace prefix. */

        String parent = parentName;
        int index = parentName.indexOf(':');
        if (index >= 0) {
            parent = parentName.substring(index+1);
        }

        // Complex mode is always used here, so each list item is whatever getComplexArray produced
        // for that item.
        complexArrayList = getStandardArrayList ( parent , true);

        // A null list means the array element was nil or empty, so null is returned after a
        // level-3 log.
        if (complexArrayList == null) {
            _wsLogger.log("WSSoapParser.getArrayValue() complexArrayList is empty for element: " + parent, 3);
            return null;
        }

        _wsLogger.log("WSSoapParser.getArrayValue() complexArrayList size: " + complexArrayList.size(), 5);

        try {
            // The class is loaded only after the array is known to be non-null, so a nil array
            // returns before any class is loaded.
            derivedClass = (WSSerializable)Class.forName(classToLoad).newInstance();
        }
        catch(ClassNotFoundException e) {
            throw new welredex.qanywhere.ws.WSException(e);
        }
        catch(InstantiationException ie) {
            throw new welredex.qanywhere.ws.WSException(ie);
        }
        catch(IllegalAccessException ae) {
            throw new welredex.qanywhere.ws.WSException(ae);
        }

        derivedClass.setLogger(_wsLogger);
        // instantiateArray(n) must return an array of length n whose slots already hold instances,
        // because the loop calls setLogger and deserialize on each non-nil slot; with zero items
        // the loop does nothing.
        complexArray = (WSSerializable[]) derivedClass.instantiateArray(complexArrayList.size());

        for ( int i = 0 ; i < complexArrayList.size() ; ++i ) {
            // A nil or empty item replaces the prepared instance in that slot with null.
            if (isNull(( String ) complexArrayList.get(i))) {
                complexArray[i] = null;
            } else {
                complexArray[i].setLogger(_wsLogger);
                complexArray[i].deserialize( ( String ) complexArrayList.get(i));
            }

        }
        return complexArray;
    }

    //------------------------------------------------

    public boolean isNull(String xml) {

        // A null or empty string counts as nil, so the getters return null for it.
        if( xml == null  || ( xml != null && ( xml.equals("") || xml.length() == 0  )))
             return true;

        // Only the text before the first '>' is searched, so a 'nil=' in the content or in a child
        // tag is ignored; for example, '<a xsi:nil="true"/>' is cut to '<a xsi:nil="true"/' and
        // still matches.
        int pos = xml.indexOf('>');

        if(pos >= 0) {
            xml = xml.substring(0,xml.indexOf('>'));
        }

        // Any namespace prefix is accepted, since the search is for 'nil=' alone.
        int startSearchIndex = xml.indexOf("nil=");

        if(startSearchIndex >= 0) {
            // The value is the text between the first two double quotes after 'nil='; for example,
            // 'nil="1"' gives '1', which counts as nil.
            int startIndex = xml.indexOf("\"",startSearchIndex);
            int endIndex = xml.indexOf("\"",startIndex + 1);
            String nullStr = xml.substring(startIndex+1,endIndex);

            // Nil is "true" in any letter case or "1". Any non-nil result sends the caller on to
            // parse the content.
            return "1".equals(nullStr) || Boolean.valueOf(nullStr);
         }
         else {
            // An opening tag without a nil attribute is treated as present, even when the element
            // has no content, such as '<a></a>'.
            return false;
        }

    }
    //-----------------------------------------------------------
    //   Utilities for parsing arrays


    public int getArraySize(String arrayXml) {


        // Null or empty input returns -1, the same code as a missing arrayType.
        if( arrayXml == null  || ( arrayXml != null && ( arrayXml.equals("") || arrayXml.length() == 0  )))
            return -1;

        int arraySize  = 0;

        // The search covers the whole string, not only the opening tag, and the first 'arrayType='
        // found decides the size.
        int startSearchIndex = arrayXml.indexOf("arrayType=");

        if (startSearchIndex >= 0)  {
            // Searching from startSearchIndex+1 yields either a positive index or -1, so -2 means
            // no '>' follows the attribute.
            int endSearchIndex = arrayXml.indexOf('>',startSearchIndex+1);
            if (endSearchIndex <= 0) {
                // didnt find the end of the opening tag
                return -2;
            }
            // Worked example: for '<a soapenc:arrayType="xsd:int[3]">', the slice is
            // 'arrayType="xsd:int[3]"', the brackets enclose '3', and 3 is returned.
            String sizeParseString = arrayXml.substring(startSearchIndex, endSearchIndex);
            // retrieve the text between "[" and "]"
            int startIndex = sizeParseString.indexOf("[");
            int endIndex =  sizeParseString.indexOf("]",startIndex+1);
            // '[' cannot sit at index 0 because the slice begins with 'arrayType=', so startIndex
            // <= 0 only happens when '[' is absent.
            if (startIndex <= 0 || endIndex <= 0) {
                // didnt find the size indicator tags
                return - 3;
            }
            else {
                String arraySizeStr = sizeParseString.substring(startIndex+1,endIndex);
                try {
                    // Only a single integer parses: a two-dimensional size such as '[2,3]' or an
                    // empty '[]' returns -4. A declared negative size comes back unchanged, so
                    // '[-1]' yields the same code as a missing arrayType.
                    arraySize = Integer.parseInt(arraySizeStr);
                }
                catch (NumberFormatException e) {
                    return -4;
                }
                return arraySize;
            }
        }
        else {
            return - 1;
        }
    }


    //-----------------------------------------------------------

    /* getObjectValue: returns a string for the java object to parse recursively on the other side of the curtain */
    public Object getObjectValue(String elementName ) throws WSException {
        // Returns the element's content as unconverted text, or null when it is nil; the first
        // fetch exists only for the nil test.
        String strValue = getSOAPFragment(elementName, true);

        if (isNull (strValue))
            return null;

        strValue = getSOAPFragment(elementName,false);
        return strValue;
    }

    /**
     * Asks WSParserAny for a fragment under parentName, passing the names in excludeList and the
     * expected position. Unlike the typed getters there is no isNull check here, only a
     * null-or-empty test on the result.
     */
    public String getAnyValue(String[] excludeList, String parentName, int expectedPosition) throws welredex.qanywhere.ws.WSException{
         try {

             // A fresh parser is configured with all three settings before getAnyFragment parses
             // the stored fragment.
             WSParserAny parser = new WSParserAny(_wsLogger);
             parser.setParentName(parentName);
             parser.setExcludeList(excludeList);
             parser.setExpectedAnySequence(expectedPosition);

             String strValue = parser.getAnyFragment(_soap);

             if( strValue == null  || ( strValue != null && ( strValue.equals("") || strValue.length() == 0  )))
                return null;

             return strValue;

         } catch( SAXException e ) {
                throw new WSException(e);
         } catch ( java.io.IOException ie ) {
            throw new WSException(ie);
         }

    }


    /**
     * Fetches the element twice, once with tags for the nil test and once for its content. The
     * Byte constructor parses decimal text in -128..127; anything else throws
     * NumberFormatException, which is not wrapped in WSException.
     */
    public Byte getByteValue(String childName ) throws WSException {

        String strValue = getSOAPFragment(childName, true);

        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);



        return new Byte(strValue);
    }

    /**
     * Same two-fetch pattern; Short accepts -32768..32767, so '40000' throws NumberFormatException
     * unwrapped.
     */
    public Short getShortValue(String childName) throws WSException {
        String strValue = getSOAPFragment(childName, true);

        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);
        return new Short(strValue);
    }


    /**
     * The content is not trimmed in this method, so any whitespace left around the digits makes
     * the Integer constructor throw NumberFormatException.
     */
    public Integer getIntegerValue(String elementName ) throws WSException {

        String strValue = getSOAPFragment(elementName, true);

        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(elementName,false);

        return new Integer(strValue);
    }

    /**
     * Long accepts an optional sign and digits but no decimal point, so '12.0' throws
     * NumberFormatException.
     */
    public Long getLongValue(String childName) throws WSException {
        String strValue = getSOAPFragment(childName, true);

        if (isNull(strValue))
            return null;


        strValue = getSOAPFragment(childName,false);

        return new Long(strValue);
    }


     /**
      * Float's constructor uses Float.parseFloat, which skips surrounding whitespace and accepts
      * forms such as '1e3' and 'NaN'; the spelling 'INF' is not accepted and throws
      * NumberFormatException.
      */
     public Float getFloatValue(String childName) throws WSException {
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);
        return new Float(strValue);
    }




     /**
      * Same parsing rules as getFloatValue, at double precision.
      */
     public Double getDoubleValue(String childName) throws WSException {
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);
        return new Double(strValue);
    }


    public Boolean getBooleanValue(String childName) throws WSException{
        // A nil element gives null rather than false.
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;



       strValue = getSOAPFragment(childName,false);


        // ConvertToBoolean accepts "true"/"false" in any letter case and "1"/"0". Any other text
        // throws WSException.
        return new Boolean(ConvertToBoolean(strValue));
    }

    /**
     * Only the first character of the content is kept, so 'xyz' gives 'x'; if the content fetch
     * returns an empty string, charAt(0) throws StringIndexOutOfBoundsException.
     */
    public Character getCharacterValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;


        strValue = getSOAPFragment(childName,false);
        return new Character(strValue.charAt(0));
    }




    /**
     * Returns the content text with no conversion, the same as getObjectValue apart from the
     * declared return type.
     */
    public String getStringValue( String elementName ) throws WSException {

        String strValue = getSOAPFragment(elementName, true);

        if (isNull(strValue))
            return null;


        strValue = getSOAPFragment(elementName,false);

        return strValue;
    }

     /**
      * BigDecimal accepts exponents such as '1.5E3' but not surrounding whitespace, and its
      * NumberFormatException is not wrapped.
      */
     public BigDecimal getBigDecimalValue(String childName) throws WSException{

         String strValue = getSOAPFragment(childName, true);
         if (isNull(strValue))
            return null;

         strValue = getSOAPFragment(childName,false);

         return new BigDecimal(strValue);
    }

    /**
     * BigInteger parses decimal digits of any length with an optional sign, so values beyond the
     * long range still convert.
     */
    public BigInteger getBigIntegerValue(String childName)throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new BigInteger(strValue);
    }

    /**
     * Always throws an unchecked RuntimeException after a level-2 log, so callers cannot obtain a
     * Calendar from this class.
     */
    public Calendar getCalendarValue(String childName) throws WSException{
        _wsLogger.log("WSSoapParser.getCalendarValue() Method NOT IMPLEMENTED", 2);
        throw new RuntimeException("WSSoapParser.getCalendarValue() Method NOT IMPLEMENTED");
    }

    /**
     * Always throws RuntimeException after logging, in the same way as getCalendarValue.
     */
    public Date getDateValue(String childName) throws WSException{
         _wsLogger.log("WSSoapParser.getDateValue() Method NOT IMPLEMENTED", 2);
        throw new RuntimeException("WSSoapParser.getCalendarValue() Method NOT IMPLEMENTED");
    }

    /**
     * From here on, each Axis type takes the content string in its constructor, which checks the
     * format; no catch surrounds these constructors, so their exceptions propagate unwrapped.
     */
    public Day getDayValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new Day(strValue);
    }

    /**
     * Nil gives null; otherwise the content text goes to the Duration constructor unchanged.
     */
    public Duration getDurationValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new Duration(strValue);
    }

    /**
     * The whole content string is given to a single Entities constructor.
     */
    public Entities getEntitiesValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new Entities(strValue);
    }
    public Entity getEntityValue(String childName) throws WSException{

        String strValue = getSOAPFragment(childName, false);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new Entity(strValue);

    }
    /**
     * The content is handed to HexBinary as hex text.
     */
    public HexBinary getHexBinaryValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new HexBinary(strValue);
    }

    /**
     * Nil gives null; otherwise the content becomes an Id.
     */
    public Id getIdValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new Id(strValue);
    }

    public IDRef getIDRefValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new IDRef(strValue);
    }
    /**
     * The whole content is passed in one piece to the IDRefs constructor.
     */
    public IDRefs getIDRefsValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new IDRefs(strValue);
    }

    /**
     * The content text is passed to the Language constructor as a language tag.
     */
    public Language getLanguageValue(String childName) throws WSException{

        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new Language(strValue);
    }

    public Month getMonthValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new Month(strValue);
    }
    public MonthDay getMonthDayValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new MonthDay(strValue);
    }

    public Name getNameValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

           return new Name(strValue);
    }
    public NCName getNCNameValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new NCName(strValue);
    }
    /**
     * The content goes to NegativeInteger as integer text of any length; any rejection by the
     * constructor is not caught here.
     */
    public NegativeInteger getNegativeIntegerValue(String childName) throws WSException{

        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new NegativeInteger(strValue);
    }
    public NMToken getNMTokenValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new NMToken(strValue);
    }

    /**
     * NMTokens receives the whole content string at once, as with Entities and IDRefs above.
     */
    public NMTokens getNMTokensValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new NMTokens(strValue);
    }

    public NonNegativeInteger getNonNegativeIntegerValue(String childName) throws WSException{

        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new NonNegativeInteger(strValue);
    }

    public NonPositiveInteger getNonPositiveIntegerValue(String childName) throws WSException{

        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new NonPositiveInteger(strValue);
    }
    public NormalizedString getNormalizedStringValue(String childName) throws WSException{

        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new NormalizedString(strValue);
    }
    /**
     * Nil gives null; otherwise the constructor checks the content as a positive integer and its
     * failures propagate unwrapped.
     */
    public PositiveInteger getPositiveIntegerValue(String childName) throws WSException{

        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new PositiveInteger(strValue);
    }
    /**
     * Time is built from the content text, such as '13:20:00'.
     */
    public Time getTimeValue(String childName) throws WSException{

        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new Time(strValue);
    }
    public Token getTokenValue(String childName) throws WSException{

        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new Token(strValue);
    }

    /**
     * UnsignedByte covers 0..255 as defined by XML Schema, so content outside that range fails in
     * the constructor and is not wrapped.
     */
    public UnsignedByte getUnsignedByteValue(String childName) throws WSException{

        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new UnsignedByte(strValue);
    }
    public  UnsignedInt getUnsignedIntValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);


        return new UnsignedInt(strValue);
    }

    /**
     * UnsignedLong is built from the content text, which may exceed the signed long range.
     */
    public UnsignedLong getUnsignedLongValue(String childName) throws WSException{

        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new UnsignedLong(strValue);
    }

    public UnsignedShort getUnsignedShortValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new UnsignedShort(strValue);
    }

    /**
     * Unlike the other Axis types, a malformed URI is caught and wrapped in WSException here,
     * whereas getURIArrayValue turns the same failure into a null element.
     */
    public URI getURIValue(String childName) throws WSException{
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        try {
            return new URI(strValue);
        } catch ( URI.MalformedURIException e) {
            throw new WSException(e);
        }

    }

    /**
     * Nil gives null; otherwise the content is parsed by the Year constructor.
     */
    public Year getYearValue(String childName) throws WSException {
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new Year(strValue);

    }

    public YearMonth getYearMonthValue(String childName) throws WSException {
        String strValue = getSOAPFragment(childName, true);
        if (isNull(strValue))
            return null;

        strValue = getSOAPFragment(childName,false);

        return new YearMonth(strValue);
    }

    //-----------------------------------------------------------------------

    public Object[] getObjectArrayValue(String elementName) throws WSException{

        // Items come back as trimmed strings in base mode and are copied unchanged, so the result
        // holds only strings and nulls.
        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        Object[] retValue = new Object[size];

        // create a new object for each array element, assigning the soap element to our object
     
        for (int i = 0 ; i < size; ++i) {
          // An item that is empty after trimming passes isNull as nil, so empty items become null
          // slots rather than empty strings.
          if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = arrayList.get(i);
            }
        }
        return retValue;

    }

    /* Alias for getIntegerArrayValue(). */

    public Integer[] getIntArrayValue(String elementName) throws WSException{ return getIntegerArrayValue( elementName ); }

    /**
     * Each non-nil item is parsed as a decimal int after the trimming done in
     * getStandardArrayList; for example, ' 7 ' becomes 7. A bad item aborts the whole call with an
     * unwrapped NumberFormatException.
     */
    public Integer[] getIntegerArrayValue(String elementName) throws WSException{

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        Integer[] retValue = new Integer[size];

        for (int i = 0 ; i < size; ++i) {
            // isNull runs on each item string; for a text item it reports nil only when the text
            // is empty or contains 'nil=' before any '>'.
            if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Integer(( String) arrayList.get(i));
            }

        }
        return retValue;

    }

    /**
     * Reads the array twice: the complex-mode list decides which slots are nil, and the base-mode
     * list supplies the values at the same indexes.
     */
    public String[] getStringArrayValue(String elementName) throws WSException {

        java.util.ArrayList arrayList = getStandardArrayList(elementName, true);
        // This list is fetched before the null check, so the fragment is parsed twice even for a
        // nil array.
        java.util.ArrayList values = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        String[] retValue = new String[size];

        for (int i = 0 ; i < size; ++i) {
          if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                // The two lists are read by the same index, so they must line up one to one in
                // order and length.
                retValue[i] = ( String) values.get(i);

            }
        }
        return retValue;
    }

    /**
     * Trimmed items are parsed with Float's rules; one bad item aborts the whole call with
     * NumberFormatException instead of producing a null slot.
     */
    public Float[] getFloatArrayValue(String elementName) throws WSException{

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        Float[] retValue = new Float[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                 retValue[i] = new Float(( String)arrayList.get(i));

            }
        }
        return retValue;

    }

    /**
     * Items go through ConvertToBoolean, so '1' and 'TRUE' give true, while any text other than
     * true, false, 1 or 0 throws WSException for the whole array.
     */
    public Boolean[] getBooleanArrayValue(String elementName) throws WSException{

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        Boolean[] retValue = new Boolean[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Boolean(ConvertToBoolean(( String) arrayList.get(i)));

            }
        }
        return retValue;
    }

    /**
     * Same pattern as the float array, at double precision.
     */
    public Double[] getDoubleArrayValue(String elementName) throws WSException{
       java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        Double[] retValue = new Double[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Double(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    /**
     * Each item must be a decimal in -32768..32767, or the call fails with NumberFormatException.
     */
    public Short[] getShortArrayValue(String elementName) throws WSException {

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        Short[] retValue = new Short[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Short(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    /**
     * Each trimmed item must be a plain decimal long.
     */
    public Long[] getLongArrayValue(String elementName) throws WSException {
        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

         int size = arrayList.size();

        Long[] retValue = new Long[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Long(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

     /**
      * An item that trims to an empty string counts as nil, so charAt(0) always has a character to
      * read; only the first is kept, so 'xyz' gives 'x'.
      */
     public Character[] getCharacterArrayValue(String elementName) throws WSException {

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        Character[] retValue = new Character[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Character((( String) arrayList.get(i)).charAt(0));

            }
        }
        return retValue;
    }

    // the following methods deal in primitive types, delegating to the top level classes of those primitives


    public byte[] getPrimitiveByteArrayValue(String childName) throws WSException{

        // The byte array is read from one element's content as Base64, not as an array of items,
        // so no arrayType size check applies; a decoding error becomes WSException.
        String strValue = getSOAPFragment(childName, true);

        if (isNull(strValue))
         return null;

        strValue = getSOAPFragment(childName, false);

        try {
            return Base64.decodeBytes(strValue);

        } catch (Base64.DecodeException e) {
            throw new WSException(e);
        }
    }


    /**
     * Each trimmed item goes to the BigDecimal constructor, whose NumberFormatException is not
     * wrapped.
     */
    public java.math.BigDecimal[] getBigDecimalArrayValue(String elementName) throws WSException {

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        java.math.BigDecimal[] retValue = new java.math.BigDecimal[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new java.math.BigDecimal(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    /**
     * Each trimmed item is parsed as an integer of any length.
     */
    public java.math.BigInteger[] getBigIntegerArrayValue(String elementName) throws WSException {


            java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        java.math.BigInteger[] retValue = new java.math.BigInteger[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new java.math.BigInteger(( String) arrayList.get(i));

            }
        }
        return retValue;
      }

    /**
     * Returns null after a level-2 log, the same result that a nil array gives elsewhere, so
     * callers cannot tell the two apart.
     */
    public java.util.Calendar[] getCalendarArrayValue(String elementName) throws WSException {
        _wsLogger.log("Method WSSoapParser.getCalendarArrayValue() NOT IMPLEMENTED", 2);
        return null;
    }

    /**
     * Returns null after logging, in the same way as getCalendarArrayValue.
     */
    public java.util.Date[] getDateArrayValue(String elementName) throws WSException {
        _wsLogger.log("Method WSSoapParser.getDateArrayValue() NOT IMPLEMENTED", 2);
        return null;

    }

    /**
     * Byte[] items each parse as decimal -128..127, unlike getPrimitiveByteArrayValue, which
     * decodes a single Base64 string.
     */
    public Byte[] getByteArrayValue(String elementName) throws WSException {

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;
        int size = arrayList.size();

        Byte[] retValue = new Byte[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Byte(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    /**
     * Unboxes the wrapper array. A nil item is null there, so shortValue() throws
     * NullPointerException for it; a nil array still returns null.
     */
    public short[] getPrimitiveShortArrayValue(String elementName) throws WSException {
        Short[] arrayWrap = getShortArrayValue(elementName);

        if (arrayWrap == null)
            return null;

        short[] arrayPrim = new short[arrayWrap.length];

        for (int i = 0 ; i < arrayPrim.length; ++i)
            arrayPrim[i] = arrayWrap[i].shortValue();

        return arrayPrim;
    }

    /**
     * All parsing happens in getIntegerArrayValue, and this copy only unboxes; for example, {1, 2}
     * becomes int[]{1, 2}, while any null slot throws NullPointerException.
     */
    public int[] getPrimitiveIntArrayValue(String elementName) throws WSException {
        Integer[] arrayWrap = getIntegerArrayValue(elementName);

        if (arrayWrap == null)
            return null;

        int[] arrayPrim = new int[arrayWrap.length];

        for (int i = 0 ; i < arrayPrim.length; ++i)
            arrayPrim[i] = arrayWrap[i].intValue();

        return arrayPrim;
    }

    /**
     * Same unboxing as the int version; nil items cannot be represented and throw on unboxing.
     */
    public long[] getPrimitiveLongArrayValue(String elementName) throws WSException {
        Long[] arrayWrap = getLongArrayValue(elementName);

        if (arrayWrap == null)
            return null;

        long[] arrayPrim = new long[arrayWrap.length];

        for (int i = 0 ; i < arrayPrim.length; ++i)
            arrayPrim[i] = arrayWrap[i].longValue();

        return arrayPrim;
    }

    /**
     * Unboxes the Float results; a null slot throws NullPointerException.
     */
    public float[] getPrimitiveFloatArrayValue(String elementName) throws WSException {
        Float[] arrayWrap = getFloatArrayValue(elementName);

        if (arrayWrap == null)
            return null;

        float[] arrayPrim = new float[arrayWrap.length];

        for (int i = 0 ; i < arrayPrim.length; ++i)
            arrayPrim[i] = arrayWrap[i].floatValue();

        return arrayPrim;
    }

    /**
     * Unboxes the Double results; a null slot throws NullPointerException.
     */
    public double[] getPrimitiveDoubleArrayValue(String elementName) throws WSException {
        Double[] arrayWrap = getDoubleArrayValue(elementName);

        if (arrayWrap == null)
            return null;

        double[] arrayPrim = new double[arrayWrap.length];

        for (int i = 0 ; i < arrayPrim.length; ++i)
            arrayPrim[i] = arrayWrap[i].doubleValue();

        return arrayPrim;
    }

    /**
     * Booleans are already converted by ConvertToBoolean in getBooleanArrayValue, so this copy
     * adds no parsing of its own.
     */
    public boolean[] getPrimitiveBooleanArrayValue(String elementName) throws WSException {
        Boolean[] arrayWrap = getBooleanArrayValue(elementName);

        if (arrayWrap == null)
            return null;

        boolean[] arrayPrim = new boolean[arrayWrap.length];

        for (int i = 0 ; i < arrayPrim.length; ++i)
            arrayPrim[i] = arrayWrap[i].booleanValue();

        return arrayPrim;
    }

     /**
      * Unboxes the single characters taken from each item; a nil item throws on unboxing.
      */
     public char[] getPrimitiveCharArrayValue(String elementName) throws WSException {
        Character[] arrayWrap = getCharacterArrayValue(elementName);

        if (arrayWrap == null)
            return null;

        char[] arrayPrim = new char[arrayWrap.length];

        for (int i = 0 ; i < arrayPrim.length; ++i)
            arrayPrim[i] = arrayWrap[i].charValue();

        return arrayPrim;
    }

    /**
     * The Axis-typed array getters from here on share one shape: base-mode trimmed items, nil or
     * empty items mapped to null, and each other item passed to the type's constructor with its
     * exceptions left unwrapped.
     */
    public Day[] getDayArrayValue(String elementName) throws WSException {
        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;


        int size = arrayList.size();
        Day[] retValue = new Day[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Day(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    /**
     * Each trimmed item is parsed by the Duration constructor.
     */
    public Duration[] getDurationArrayValue(String elementName) throws WSException {

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        Duration[] retValue = new Duration[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Duration(( String) arrayList.get(i));

            }
        }
        return retValue;

    }

    /**
     * Each item string goes whole to one Entities constructor.
     */
    public Entities [] getEntitiesArrayValue(String elementName) throws WSException {

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        Entities[] retValue = new Entities[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Entities(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    public Entity[] getEntityArrayValue(String elementName) throws WSException {

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        Entity[] retValue = new Entity[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Entity(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    /**
     * Each item is handed to HexBinary as hex text.
     */
    public HexBinary[] getHexBinaryArrayValue(String elementName)  throws WSException{
         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        HexBinary[] retValue = new HexBinary[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new HexBinary(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    public Id[] getIdArrayValue(String elementName)  throws WSException{

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        Id[] retValue = new Id[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Id(( String) arrayList.get(i));

            }
        }
        return retValue;

    }

    /**
     * Nil items become null; the others become IDRef values.
     */
    public IDRef[] getIDRefArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        IDRef[] retValue = new IDRef[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new IDRef(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    public IDRefs[] getIDRefsArrayValue(String elementName)  throws WSException{

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        IDRefs[] retValue = new IDRefs[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new IDRefs(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

     /**
      * Builds a Language[] from the items in the same way as the other typed array getters.
      */
     public Language[] getLanguage(String elementName)  throws WSException{

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        Language[] retValue = new Language[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Language(( String) arrayList.get(i));

            }
        }
        return retValue;

    }

     /**
      * Each trimmed item becomes a Month through its constructor.
      */
     public Month[] getMonthArrayValue(String elementName)  throws WSException {

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

         int size = arrayList.size();

        Month[] retValue = new Month[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Month(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

     public MonthDay[] getMonthDayArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

         int size = arrayList.size();

        MonthDay[] retValue = new MonthDay[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new MonthDay(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

     public Name[] getNameArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

         int size = arrayList.size();

        Name[] retValue = new Name[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Name(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

      public NCName[] getNCNameArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

         int size = arrayList.size();

        NCName[] retValue = new NCName[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new NCName(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

     /**
      * Each item goes to NegativeInteger, and a rejected item aborts the whole call.
      */
     public NegativeInteger[] getNegativeIntegerArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        NegativeInteger[] retValue = new NegativeInteger[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new NegativeInteger(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

     public NMToken[] getNMTokenArrayValue(String elementName)  throws WSException{
        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        NMToken[] retValue = new NMToken[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new NMToken(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

     public NMTokens[] getNMTokensArrayValue(String elementName)  throws WSException {

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        NMTokens[] retValue = new NMTokens[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new NMTokens(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

      /**
       * Each trimmed item is handed to the NonNegativeInteger constructor.
       */
      public NonNegativeInteger[] getNonNegativeIntegerArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        NonNegativeInteger[] retValue = new NonNegativeInteger[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new NonNegativeInteger(( String) arrayList.get(i));

            }
        }
        return retValue;
      }

     public NonPositiveInteger[] getNonPositiveIntegerArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

         int size = arrayList.size();
        NonPositiveInteger[] retValue = new NonPositiveInteger[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new NonPositiveInteger(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

     public NormalizedString[] getNormalizedStringArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        NormalizedString[] retValue = new NormalizedString[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new NormalizedString(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    public PositiveInteger[] getPositiveIntegerArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();

        PositiveInteger[] retValue = new PositiveInteger[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new PositiveInteger(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    public Time[] getTimeArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        Time[] retValue = new Time[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Time(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    public Token[] getTokenArrayValue(String elementName)  throws WSException {

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        Token[] retValue = new Token[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new Token(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    /**
     * Items outside 0..255 fail in the UnsignedByte constructor and abort the whole array.
     */
    public UnsignedByte[] getUnsignedByteArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        UnsignedByte[] retValue = new UnsignedByte[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new UnsignedByte(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    public UnsignedInt[] getUnsignedIntArrayValue(String elementName)  throws WSException{

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        UnsignedInt[] retValue = new UnsignedInt[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new UnsignedInt(( String) arrayList.get(i));

            }
        }
        return retValue;

    }

    /**
     * Each trimmed item is parsed into an UnsignedLong.
     */
    public UnsignedLong[] getUnsignedLongArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
           return null;

        int size = arrayList.size();
        UnsignedLong[] retValue = new UnsignedLong[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new UnsignedLong(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

     public UnsignedShort[] getUnsignedShortArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        UnsignedShort[] retValue = new UnsignedShort[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new UnsignedShort(( String) arrayList.get(i));

            }
        }
        return retValue;
    }

    /**
     * Unlike the other array getters, a conversion failure here yields a null slot instead of
     * ending the call.
     */
    public org.apache.axis.types.URI[] getURIArrayValue(String elementName)  throws WSException{

   java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

       if (arrayList == null)
            return null;

        int size = arrayList.size();
        URI[] retValue = new URI[size];

        for (int i = 0 ; i < size; ++i) {
           try {
                if (isNull(( String) arrayList.get(i))) {
                   retValue[i] = null;
                } else {
                   // The catch sits inside the loop, so later items are still converted after a
                   // malformed one.
                   retValue[i] = new URI(( String) arrayList.get(i));

                }
            } catch ( URI.MalformedURIException e) {

                 // a malformed URI is returned as null
                retValue[i] = null;
           }
        }

        return retValue;


    }

    /**
     * Each trimmed item is parsed by the Year constructor.
     */
    public Year [] getYearArrayValue(String elementName) throws WSException {

        java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        Year[] retValue = new Year[size];

        for (int i = 0 ; i < size; ++i) {
           if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
               retValue[i] = new Year(( String) arrayList.get(i));

            }
        }
        return retValue;

    }

    /**
     * Each trimmed item is parsed into a YearMonth, with nil items left null.
     */
    public YearMonth [] getYearMonthArrayValue(String elementName)  throws WSException{

         java.util.ArrayList arrayList = getStandardArrayList(elementName,false);

        if (arrayList == null)
            return null;

        int size = arrayList.size();
        YearMonth [] retValue = new YearMonth[size];

        for (int i = 0 ; i < size; ++i) {
            if (isNull(( String) arrayList.get(i))) {
                retValue[i] = null;
            } else {
                retValue[i] = new YearMonth(( String) arrayList.get(i));

            }
        }
        return retValue;

        }

    /**
     * Lower-casing first makes 'True' and 'TRUE' match; the error message shows the lower-cased
     * text, so 'YES' is reported as 'yes'.
     */
    private boolean ConvertToBoolean(String str) throws WSException{
        str = str.toLowerCase();
        if("true".equals(str) || "1".equals(str)) {
            return true;
        }

        if("false".equals(str) || "0".equals(str)) {
            return false;
        }

        throw new WSException("Cannot convert '"+str+"' to 'bool'.");
    }

    /**
     * Set by initialize and read by every lookup; each call parses this whole string again.
     */
    private String _soap;
    /**
     * Stays null until setTypeMap is called, and only getValue and getArrayValue read it.
     */
    private WSTypeMap _typeMap = null;
    /**
     * Stays null until setLogger is called; methods that log, or that pass it to parsers and
     * deserialized objects, need it set first.
     */
    private WSLogger _wsLogger = null;
}

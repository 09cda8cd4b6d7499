package welredex.ml.design.schema;

import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;

import javax.xml.stream.XMLStreamException;

/**
 * A marshaller class to handle reading in the DTrigger object from an XML
 * document.
 * 
 * @see DTrigger
 */
public class DTriggerMarshaller extends XMLMarshallerImpl 
{
    /**
     * The tag, attribute, and element values associated with DTrigger objects 
     * in the XML representation.
     */
    public interface Tags 
    {
        /**
         * Attribute names used both to write and to read triggers. Body and WHEN clause are
         * attributes, not element text.
         */
        String TRIGGER = "trigger";
        String NAME = "name";
        String TIME = "time";
        String EVENTS = "events";
        String TYPE = "type";
        String DESCRIPTION = "description";
        String BODY = "body";
        String WHENCLAUSE = "whenclause";
    }

    /**
     * The factory that creates runtime DTrigger objects.
     */
    private Factory _factory;

    /**
     * Create the marshaller that converts DTrigger objects from an XML 
     * document. The DTrigger factory is required to configure the runtime 
     * objects that will be constructed by this marshaller.
     * 
     * @param factory The factory that creates runtime DTrigger objects.
     */
    public DTriggerMarshaller(Factory factory) 
    {
        super();
        _factory = factory;
    }

    /**
     * This method is called to generate the runtime DTrigger object from the
     * content of the XML document. 
     * 
     * @param reader An XMLReader that is used to build the runtime model.
     * @param name Name of the trigger.
     * @param time Execution sequence of the trigger.
     * @param events Events that the trigger supports (one or more I/U/D)
     * @param type Type of trigger (e.g. system)
     * @param description Textual description describing the trigger for documentation purposes.
     * @param body Body of the trigger.
     * @param whenClause Optional WHEN clause associated with the trigger.
     * @return The DTrigger object that was created as a result of this method
     * call. May be null if no such object can be created.
     * @throws XMLStreamException Thrown if a problem occurred reading in the
     * representation during the conversion operation.
     */
    protected DTrigger createFromXML(XMLReader reader, String name, int time, 
        int events, 
        String type,
        String description,
        String body,
        String whenClause) throws XMLStreamException 
    {
        // Casting to short keeps only the low 16 bits, so an attribute value of 65537 becomes 1.
        return _factory.createTrigger(name, (short)time, (short)events, type, description, body, whenClause);
    }

    /**
     * Creates the DTrigger object from the XML representation of it. If
     * anything fails in parsing or creating the object, the returned 
     * value will be null.
     * 
     * @param reader Reader associated with the XML document.
     * @throws XMLStreamException Throw if a problem creating the object occurs.
     * @return The DTrigger object that was created as a result of this method
     * call. May be null if no such object can be created.
     */
    public XMLObject fromXML(XMLReader reader) throws XMLStreamException 
    {
        DTrigger trigger = null;

        reader.skipToStartTag(Tags.TRIGGER);

        String name = reader.getAttr(Tags.NAME);

        // A trigger without a name yields null, and the table reader then drops it.
        if (name != null && name.length() > 0) 
        {
            String description = reader.getAttr(Tags.DESCRIPTION);
            String body = reader.getAttr(Tags.BODY);

            // A missing time defaults to AFTER. Missing events default to 0, meaning no events.
            int time = reader.getAttrInt(Tags.TIME, DTrigger.AFTER);
            int events = reader.getAttrInt(Tags.EVENTS, 0x00);

            String type = reader.getAttr(Tags.TYPE);
            String whenClause = reader.getAttr(Tags.WHENCLAUSE);
        
            trigger = createFromXML(reader, name, time, events, type, description, body, whenClause);
        }

        // Always runs, so the reader ends past this trigger's end tag whether or not a trigger was
        // built.
        reader.skipOverEndTag(Tags.TRIGGER);

        return trigger;
    }

    /**
     * This method is called to handle writing the attributes associated with
     * the trigger. 
     * @param trigger The trigger to convert to an associated XML element.
     * @param writer The XMLWriter used to write the XML representation.
     */
    protected void writeTriggerAttributes(DTrigger trigger, XMLWriter writer) throws XMLStreamException
    {
        writer.writeAttr(Tags.NAME, trigger.getName());

        // Time is always written, so the AFTER default applies only to documents that lack it.
        writer.writeAttr(Tags.TIME, trigger.getTime());

        // Zero events are left out, and the reader's default of 0 restores them.
        writer.writeAttrIfNonZero(Tags.EVENTS, trigger.getEvents());

        writer.writeAttr(Tags.TYPE, trigger.getType());

        // Null text fields are left out rather than written as empty.
        writer.writeAttrIfNonNull(Tags.DESCRIPTION, trigger.getDescription()); 

        writer.writeAttrIfNonNull(Tags.BODY, trigger.getBody()); 

        writer.writeAttrIfNonNull(Tags.WHENCLAUSE, trigger.getWhenClause());
    }

    /**
     * This method is called to handle writing the child elements of the
     * trigger. Triggers have no child elements, so nothing is written.
     * 
     * @param trigger The trigger to convert to an associated XML element.
     * @param writer The XMLWriter used to write the XML representation.
     */
    protected void writeTriggerBody(DTrigger trigger, XMLWriter writer) throws XMLStreamException
    {
    }

    /**
     * This method is called to handle writing the final "end trigger"
     * element.
     *
     * @param trigger The trigger to convert to an associated XML element.
     * @param writer The XMLWriter used to write the XML representation.
     */
    protected void writeTriggerEnd(DTrigger trigger, XMLWriter writer) throws XMLStreamException
    {
        writer.writeEndElement();
    }

    /**
     * This method is called to handle writing the "start trigger" tag. 
     * @param trigger The trigger to convert to an associated XML element.
     * @param writer The XMLWriter used to write the XML representation.
     */
    protected void writeTriggerStart(DTrigger trigger, XMLWriter writer) throws XMLStreamException
    {
        writer.writeStartElement(Tags.TRIGGER);
    }

    /**
     * This method handles converting a DTrigger object to its XML
     * representation by creating the opening "trigger" tag, adding the 
     * default attributes for the trigger, optionally adding a bunch of
     * of child elements to the trigger, and then add the closing "trigger"
     * tag.
     *
     * @param obj The DTrigger object that is being converted.
     * @param writer The XMLWriter object that is used to serialize the object
     *   to the output stream.
     */
    public void toXML(XMLObject obj, XMLWriter writer) throws XMLStreamException 
    {
        DTrigger trigger = (DTrigger)obj;

        // Attributes must be written right after the start element, so this order must hold.
        writeTriggerStart(trigger, writer);
        writeTriggerAttributes(trigger, writer);
        writeTriggerBody(trigger, writer);
        writeTriggerEnd(trigger, writer);
    }
}

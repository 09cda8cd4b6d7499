/*
 * Trigger that keeps its creating factory, so getFactory reports the creator and marshalling uses
 * that factory's getTriggerMarshaller. Equals and hashCode delegate to DTrigger.Helper.
 */
package welredex.ml.design.schema.generic;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.schema.DTrigger;
import welredex.ml.design.schema.DTriggerImpl;
import welredex.ml.design.schema.Factory;

public class GenericTrigger extends DTriggerImpl {

	private final Factory _factory;

	/**
	 * Reached through GenericFactory.createTrigger, which DTriggerCopier also uses to copy
	 * triggers.
	 */
	GenericTrigger(Factory factory, String name, short time, short events, String type, String description, String body, String whenClause) {
		super(name, time, events, type, description, body, whenClause);
		_factory = factory;
	}

	public Factory getFactory() { return _factory; }

	public XMLMarshaller getXMLMarshaller() { return _factory.getTriggerMarshaller(); }

	public boolean equals(Object other) { return DTrigger.Helper.equalTriggers(this, other); }
	public int hashCode() { return DTrigger.Helper.computeHash(this); }
}

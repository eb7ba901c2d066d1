package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONValue;

/**
 * Turns a Java object into the JSON the service speaks, and back.
 */
public interface GwtSerDer<T> {

	T deserialize(JSONValue value);

	JSONValue serialize(T value);
}

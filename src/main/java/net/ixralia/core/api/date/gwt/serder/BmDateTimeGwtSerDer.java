/*
 * Converts a BmDateTime to and from a JSON object with a single iso8601 key, copying the text
 * without checking it. deserialize and serialize handle null or wrong-shaped input and then
 * delegate to the To methods, which expect non-null arguments.
 */
package net.ixralia.core.api.date.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.api.date.BmDateTime;
import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;

public class BmDateTimeGwtSerDer implements GwtSerDer<BmDateTime> {

	public BmDateTimeGwtSerDer() {
	}

	public BmDateTime deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}

		BmDateTime ret = new BmDateTime();
		deserializeTo(ret, obj);
		return ret;
	}

	public void deserializeTo(BmDateTime ret, JSONObject obj) {
		JSONValue iso8601_ = obj.get("iso8601");

		ret.iso8601 = GwtSerDerUtils.STRING.deserialize(iso8601_);
	}

	/**
	 * A null date yields Java null rather than JSONNull, unlike the field serders in
	 * GwtSerDerUtils.
	 */
	public JSONValue serialize(BmDateTime value) {
		if (value == null) {
			return null;
		}
		JSONObject ret = new JSONObject();
		serializeTo(value, ret);
		return ret;
	}

	public void serializeTo(BmDateTime value, JSONObject ret) {
		ret.put("iso8601", GwtSerDerUtils.STRING.serialize(value.iso8601));
	}
}

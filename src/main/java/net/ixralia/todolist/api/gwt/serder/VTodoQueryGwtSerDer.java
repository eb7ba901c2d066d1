/*
 * Converts VTodoQuery to and from a JSON object with one key per field, with the same null checks
 * and the same deserializeTo and serializeTo split as the other object serders. The primitive
 * fields from, size and escapeQuery go through INT and BOOLEAN, which turn a missing or null key
 * into 0 or false. The two date bounds are nested BmDateTime objects.
 */
package net.ixralia.todolist.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.api.date.gwt.serder.BmDateTimeGwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.todolist.api.VTodoQuery;

public class VTodoQueryGwtSerDer implements GwtSerDer<VTodoQuery> {

	public VTodoQueryGwtSerDer() {
	}

	public VTodoQuery deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}

		VTodoQuery ret = new VTodoQuery();
		deserializeTo(ret, obj);
		return ret;
	}

	public void deserializeTo(VTodoQuery ret, JSONObject obj) {
		JSONValue from_ = obj.get("from");

		// Example: {"from":null} yields JSONNull, which INTEGER reads as null and INT turns into
		// 0.
		ret.from = GwtSerDerUtils.INT.deserialize(from_);

		JSONValue size_ = obj.get("size");

		ret.size = GwtSerDerUtils.INT.deserialize(size_);

		JSONValue query_ = obj.get("query");

		ret.query = GwtSerDerUtils.STRING.deserialize(query_);

		JSONValue escapeQuery_ = obj.get("escapeQuery");

		ret.escapeQuery = GwtSerDerUtils.BOOLEAN.deserialize(escapeQuery_);

		JSONValue todoUid_ = obj.get("todoUid");

		ret.todoUid = GwtSerDerUtils.STRING.deserialize(todoUid_);

		JSONValue dateMin_ = obj.get("dateMin");

		{
			ret.dateMin = new BmDateTimeGwtSerDer().deserialize(dateMin_);
		}

		JSONValue dateMax_ = obj.get("dateMax");

		{
			ret.dateMax = new BmDateTimeGwtSerDer().deserialize(dateMax_);
		}
	}

	public JSONValue serialize(VTodoQuery value) {
		if (value == null) {
			return null;
		}
		JSONObject ret = new JSONObject();
		serializeTo(value, ret);
		return ret;
	}

	public void serializeTo(VTodoQuery value, JSONObject ret) {
		// Primitives are boxed on the way in, so these keys are always written as numbers or
		// booleans, never as JSONNull.
		ret.put("from", GwtSerDerUtils.INT.serialize(value.from));

		ret.put("size", GwtSerDerUtils.INT.serialize(value.size));

		ret.put("query", GwtSerDerUtils.STRING.serialize(value.query));

		ret.put("escapeQuery", GwtSerDerUtils.BOOLEAN.serialize(value.escapeQuery));

		ret.put("todoUid", GwtSerDerUtils.STRING.serialize(value.todoUid));

		ret.put("dateMin", new BmDateTimeGwtSerDer().serialize(value.dateMin));

		ret.put("dateMax", new BmDateTimeGwtSerDer().serialize(value.dateMax));
	}
}

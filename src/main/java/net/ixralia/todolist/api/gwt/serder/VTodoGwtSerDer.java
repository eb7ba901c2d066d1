/*
 * Converts VTodo to and from a JSON object with the keys due, percent, completed and uid.
 * deserialize turns null or non-object input into null and then lets deserializeTo fill a fresh
 * VTodo. serialize builds a JSONObject for serializeTo to fill. Dates go through a new
 * BmDateTimeGwtSerDer each time, which holds no state.
 */
package net.ixralia.todolist.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.api.date.gwt.serder.BmDateTimeGwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.todolist.api.VTodo;

public class VTodoGwtSerDer implements GwtSerDer<VTodo> {

	public VTodoGwtSerDer() {
	}

	public VTodo deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}

		VTodo ret = new VTodo();
		deserializeTo(ret, obj);
		return ret;
	}

	/**
	 * Every field is overwritten: a key missing from obj sets that field to null.
	 */
	public void deserializeTo(VTodo ret, JSONObject obj) {
		JSONValue due_ = obj.get("due");

		{
			ret.due = new BmDateTimeGwtSerDer().deserialize(due_);
		}

		JSONValue percent_ = obj.get("percent");

		// INTEGER rather than INT keeps an absent or null percent as null instead of 0.
		ret.percent = GwtSerDerUtils.INTEGER.deserialize(percent_);

		JSONValue completed_ = obj.get("completed");

		{
			ret.completed = new BmDateTimeGwtSerDer().deserialize(completed_);
		}

		JSONValue uid_ = obj.get("uid");

		ret.uid = GwtSerDerUtils.STRING.deserialize(uid_);
	}

	public JSONValue serialize(VTodo value) {
		if (value == null) {
			return null;
		}
		JSONObject ret = new JSONObject();
		serializeTo(value, ret);
		return ret;
	}

	public void serializeTo(VTodo value, JSONObject ret) {
		ret.put("due", new BmDateTimeGwtSerDer().serialize(value.due));

		ret.put("percent", GwtSerDerUtils.INTEGER.serialize(value.percent));

		ret.put("completed", new BmDateTimeGwtSerDer().serialize(value.completed));

		ret.put("uid", GwtSerDerUtils.STRING.serialize(value.uid));
	}
}

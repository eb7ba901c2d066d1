/*
 * Converts one VTodoChanges.ItemAdd entry to and from a GWT JSON object with the keys uid, value
 * and sendNotification; VTodoChangesGwtSerDer uses it for each element of the add list. uid and
 * sendNotification go through the shared string and boolean serializers. value is handed to a new
 * VTodoGwtSerDer on each call. The three-argument deserializeTo and serializeTo skip any key in
 * the given set.
 */
package net.ixralia.todolist.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.todolist.api.VTodoChanges;

public class VTodoChangesItemAddGwtSerDer implements GwtSerDer<VTodoChanges.ItemAdd> {

	public VTodoChangesItemAddGwtSerDer() {
	}

	public VTodoChanges.ItemAdd deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		// Non-object JSON, such as a number or an array, yields null rather than an item with
		// empty fields.
		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}

		VTodoChanges.ItemAdd ret = new VTodoChanges.ItemAdd();
		deserializeTo(ret, obj);
		return ret;
	}

	/**
	 * Unlike the three-argument form, this assigns uid, value and sendNotification on every call,
	 * whatever keys obj holds.
	 */
	public void deserializeTo(VTodoChanges.ItemAdd ret, JSONObject obj) {
		JSONValue uid_ = obj.get("uid");

		ret.uid = GwtSerDerUtils.STRING.deserialize(uid_);

		JSONValue value_ = obj.get("value");

		{
			ret.value = new VTodoGwtSerDer().deserialize(value_);
		}

		JSONValue sendNotification_ = obj.get("sendNotification");

		ret.sendNotification = GwtSerDerUtils.BOOLEAN.deserialize(sendNotification_);
	}

	/**
	 * A skipped key keeps ret's existing field; with {"value"}, uid and sendNotification are
	 * replaced while ret.value stays as it was.
	 */
	public void deserializeTo(VTodoChanges.ItemAdd ret, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("uid")) {
			JSONValue uid_ = obj.get("uid");

			ret.uid = GwtSerDerUtils.STRING.deserialize(uid_);
		}

		if (!propertiesToIgnore.contains("value")) {
			JSONValue value_ = obj.get("value");

			{
				ret.value = new VTodoGwtSerDer().deserialize(value_);
			}
		}

		if (!propertiesToIgnore.contains("sendNotification")) {
			JSONValue sendNotification_ = obj.get("sendNotification");

			ret.sendNotification = GwtSerDerUtils.BOOLEAN.deserialize(sendNotification_);
		}
	}

	public JSONValue serialize(VTodoChanges.ItemAdd value) {
		if (value == null) {
			return null;
		}
		JSONObject ret = new JSONObject();
		serializeTo(value, ret);
		return ret;
	}

	public void serializeTo(VTodoChanges.ItemAdd value, JSONObject ret) {
		ret.put("uid", GwtSerDerUtils.STRING.serialize(value.uid));

		ret.put("value", new VTodoGwtSerDer().serialize(value.value));

		ret.put("sendNotification", GwtSerDerUtils.BOOLEAN.serialize(value.sendNotification));
	}

	public void serializeTo(VTodoChanges.ItemAdd value, JSONObject ret, Set<String> propertiesToIgnore) {

		if (!propertiesToIgnore.contains("uid")) {
			ret.put("uid", GwtSerDerUtils.STRING.serialize(value.uid));
		}
		if (!propertiesToIgnore.contains("value")) {
			ret.put("value", new VTodoGwtSerDer().serialize(value.value));
		}
		if (!propertiesToIgnore.contains("sendNotification")) {
			ret.put("sendNotification", GwtSerDerUtils.BOOLEAN.serialize(value.sendNotification));
		}
	}

	/**
	 * A new empty set is returned on every call, so nothing is skipped when it is used as the
	 * ignore set.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}

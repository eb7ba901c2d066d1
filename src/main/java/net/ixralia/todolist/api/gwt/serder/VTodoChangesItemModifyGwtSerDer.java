/*
 * Converts one VTodoChanges.ItemModify entry to and from a GWT JSON object with the keys uid,
 * version, value and sendNotification, the add item's fields plus a version number.
 * VTodoChangesGwtSerDer applies it to each element of the modify list. version goes through the
 * shared long serializer, and value is handed to a new VTodoGwtSerDer on each call. The
 * three-argument overloads skip any key named in the given set.
 */
package net.ixralia.todolist.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.todolist.api.VTodoChanges;

public class VTodoChangesItemModifyGwtSerDer implements GwtSerDer<VTodoChanges.ItemModify> {

	public VTodoChangesItemModifyGwtSerDer() {
	}

	public VTodoChanges.ItemModify deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		// Any JSON value that is not an object, such as a string, produces null instead of an
		// item.
		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}

		VTodoChanges.ItemModify ret = new VTodoChanges.ItemModify();
		deserializeTo(ret, obj);
		return ret;
	}

	/**
	 * All four fields are assigned on every call, in the order uid, version, value,
	 * sendNotification, whichever keys obj contains.
	 */
	public void deserializeTo(VTodoChanges.ItemModify ret, JSONObject obj) {
		JSONValue uid_ = obj.get("uid");

		ret.uid = GwtSerDerUtils.STRING.deserialize(uid_);

		JSONValue version_ = obj.get("version");

		ret.version = GwtSerDerUtils.LONG.deserialize(version_);

		JSONValue value_ = obj.get("value");

		{
			ret.value = new VTodoGwtSerDer().deserialize(value_);
		}

		JSONValue sendNotification_ = obj.get("sendNotification");

		ret.sendNotification = GwtSerDerUtils.BOOLEAN.deserialize(sendNotification_);
	}

	/**
	 * A skipped key leaves ret's field as it was; with {"version"}, uid, value and
	 * sendNotification are replaced while ret.version keeps its earlier value.
	 */
	public void deserializeTo(VTodoChanges.ItemModify ret, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("uid")) {
			JSONValue uid_ = obj.get("uid");

			ret.uid = GwtSerDerUtils.STRING.deserialize(uid_);
		}

		if (!propertiesToIgnore.contains("version")) {
			JSONValue version_ = obj.get("version");

			ret.version = GwtSerDerUtils.LONG.deserialize(version_);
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

	public JSONValue serialize(VTodoChanges.ItemModify value) {
		if (value == null) {
			return null;
		}
		JSONObject ret = new JSONObject();
		serializeTo(value, ret);
		return ret;
	}

	/**
	 * Writes the same four keys that the two-argument deserializeTo reads, so a serialize followed
	 * by a deserialize uses matching names.
	 */
	public void serializeTo(VTodoChanges.ItemModify value, JSONObject ret) {
		ret.put("uid", GwtSerDerUtils.STRING.serialize(value.uid));

		ret.put("version", GwtSerDerUtils.LONG.serialize(value.version));

		ret.put("value", new VTodoGwtSerDer().serialize(value.value));

		ret.put("sendNotification", GwtSerDerUtils.BOOLEAN.serialize(value.sendNotification));
	}

	public void serializeTo(VTodoChanges.ItemModify value, JSONObject ret, Set<String> propertiesToIgnore) {

		if (!propertiesToIgnore.contains("uid")) {
			ret.put("uid", GwtSerDerUtils.STRING.serialize(value.uid));
		}
		if (!propertiesToIgnore.contains("version")) {
			ret.put("version", GwtSerDerUtils.LONG.serialize(value.version));
		}
		if (!propertiesToIgnore.contains("value")) {
			ret.put("value", new VTodoGwtSerDer().serialize(value.value));
		}
		if (!propertiesToIgnore.contains("sendNotification")) {
			ret.put("sendNotification", GwtSerDerUtils.BOOLEAN.serialize(value.sendNotification));
		}
	}

	/**
	 * Returns a new empty set each call, so using it as the ignore set processes all four keys.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}

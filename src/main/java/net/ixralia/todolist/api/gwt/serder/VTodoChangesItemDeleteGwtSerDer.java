/*
 * Converts one VTodoChanges.ItemDelete entry to and from a GWT JSON object that carries only uid
 * and sendNotification, with no value payload, unlike the add and modify item serializers.
 * VTodoChangesGwtSerDer applies it to each element of the delete list. Both fields go through the
 * shared string and boolean serializers in GwtSerDerUtils.
 */
package net.ixralia.todolist.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.todolist.api.VTodoChanges;

public class VTodoChangesItemDeleteGwtSerDer implements GwtSerDer<VTodoChanges.ItemDelete> {

	public VTodoChangesItemDeleteGwtSerDer() {
	}

	public VTodoChanges.ItemDelete deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		// Any JSON value that is not an object gives null here rather than an empty item.
		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}

		VTodoChanges.ItemDelete ret = new VTodoChanges.ItemDelete();
		deserializeTo(ret, obj);
		return ret;
	}

	public void deserializeTo(VTodoChanges.ItemDelete ret, JSONObject obj) {
		JSONValue uid_ = obj.get("uid");

		ret.uid = GwtSerDerUtils.STRING.deserialize(uid_);

		JSONValue sendNotification_ = obj.get("sendNotification");

		ret.sendNotification = GwtSerDerUtils.BOOLEAN.deserialize(sendNotification_);
	}

	/**
	 * Keys in propertiesToIgnore leave the matching field on ret unchanged; with {"uid"}, only
	 * sendNotification is read and ret.uid keeps its earlier value.
	 */
	public void deserializeTo(VTodoChanges.ItemDelete ret, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("uid")) {
			JSONValue uid_ = obj.get("uid");

			ret.uid = GwtSerDerUtils.STRING.deserialize(uid_);
		}

		if (!propertiesToIgnore.contains("sendNotification")) {
			JSONValue sendNotification_ = obj.get("sendNotification");

			ret.sendNotification = GwtSerDerUtils.BOOLEAN.deserialize(sendNotification_);
		}
	}

	public JSONValue serialize(VTodoChanges.ItemDelete value) {
		if (value == null) {
			return null;
		}
		JSONObject ret = new JSONObject();
		serializeTo(value, ret);
		return ret;
	}

	/**
	 * Writes the same two keys that the two-argument deserializeTo reads, so a serialize followed
	 * by a deserialize uses matching names.
	 */
	public void serializeTo(VTodoChanges.ItemDelete value, JSONObject ret) {
		ret.put("uid", GwtSerDerUtils.STRING.serialize(value.uid));

		ret.put("sendNotification", GwtSerDerUtils.BOOLEAN.serialize(value.sendNotification));
	}

	public void serializeTo(VTodoChanges.ItemDelete value, JSONObject ret, Set<String> propertiesToIgnore) {

		if (!propertiesToIgnore.contains("uid")) {
			ret.put("uid", GwtSerDerUtils.STRING.serialize(value.uid));
		}
		if (!propertiesToIgnore.contains("sendNotification")) {
			ret.put("sendNotification", GwtSerDerUtils.BOOLEAN.serialize(value.sendNotification));
		}
	}

	/**
	 * Returns a new empty set on each call, so no key is skipped when it is passed back in.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}

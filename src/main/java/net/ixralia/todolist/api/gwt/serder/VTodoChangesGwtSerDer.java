/*
 * Converts a VTodoChanges to and from a GWT JSON object holding three lists under add, modify and
 * delete. Each list goes through a ListSerDer wrapping the matching item serializer:
 * VTodoChangesItemAddGwtSerDer, VTodoChangesItemModifyGwtSerDer or
 * VTodoChangesItemDeleteGwtSerDer. The deserialize and serialize entry points screen out null and
 * non-object input, then call the two-argument deserializeTo or serializeTo. The three-argument
 * overloads take a set of keys to skip.
 */
package net.ixralia.todolist.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.todolist.api.VTodoChanges;

public class VTodoChangesGwtSerDer implements GwtSerDer<VTodoChanges> {

	public VTodoChangesGwtSerDer() {
	}

	public VTodoChanges deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		// A JSON value that is present but is not an object, for example an array, makes this
		// return null instead of an empty VTodoChanges.
		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}

		VTodoChanges ret = new VTodoChanges();
		deserializeTo(ret, obj);
		return ret;
	}

	/**
	 * The three lists are read independently, so a missing add key does not stop modify and delete
	 * from being read, and all three fields of ret are assigned on every call.
	 */
	public void deserializeTo(VTodoChanges ret, JSONObject obj) {
		JSONValue add_ = obj.get("add");

		{
			GwtSerDerUtils.ListSerDer<VTodoChanges.ItemAdd> derLIST_add_ = new GwtSerDerUtils.ListSerDer<VTodoChanges.ItemAdd>(
					new VTodoChangesItemAddGwtSerDer());
			ret.add = derLIST_add_.deserialize(add_);
		}

		JSONValue modify_ = obj.get("modify");

		{
			GwtSerDerUtils.ListSerDer<VTodoChanges.ItemModify> derLIST_modify_ = new GwtSerDerUtils.ListSerDer<VTodoChanges.ItemModify>(
					new VTodoChangesItemModifyGwtSerDer());
			ret.modify = derLIST_modify_.deserialize(modify_);
		}

		// The key is the plain string "delete", the same property name JsVTodoChanges reads and
		// writes through this["delete"].
		JSONValue delete_ = obj.get("delete");

		{
			GwtSerDerUtils.ListSerDer<VTodoChanges.ItemDelete> derLIST_delete_ = new GwtSerDerUtils.ListSerDer<VTodoChanges.ItemDelete>(
					new VTodoChangesItemDeleteGwtSerDer());
			ret.delete = derLIST_delete_.deserialize(delete_);
		}
	}

	/**
	 * Ignored keys leave the matching list on ret untouched; with {"modify", "delete"}, only
	 * ret.add is replaced and the other two lists keep their earlier contents.
	 */
	public void deserializeTo(VTodoChanges ret, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("add")) {
			JSONValue add_ = obj.get("add");

			{
				GwtSerDerUtils.ListSerDer<VTodoChanges.ItemAdd> derLIST_add_ = new GwtSerDerUtils.ListSerDer<VTodoChanges.ItemAdd>(
						new VTodoChangesItemAddGwtSerDer());
				ret.add = derLIST_add_.deserialize(add_);
			}
		}

		if (!propertiesToIgnore.contains("modify")) {
			JSONValue modify_ = obj.get("modify");

			{
				GwtSerDerUtils.ListSerDer<VTodoChanges.ItemModify> derLIST_modify_ = new GwtSerDerUtils.ListSerDer<VTodoChanges.ItemModify>(
						new VTodoChangesItemModifyGwtSerDer());
				ret.modify = derLIST_modify_.deserialize(modify_);
			}
		}

		if (!propertiesToIgnore.contains("delete")) {
			JSONValue delete_ = obj.get("delete");

			{
				GwtSerDerUtils.ListSerDer<VTodoChanges.ItemDelete> derLIST_delete_ = new GwtSerDerUtils.ListSerDer<VTodoChanges.ItemDelete>(
						new VTodoChangesItemDeleteGwtSerDer());
				ret.delete = derLIST_delete_.deserialize(delete_);
			}
		}
	}

	public JSONValue serialize(VTodoChanges value) {
		if (value == null) {
			return null;
		}
		JSONObject ret = new JSONObject();
		serializeTo(value, ret);
		return ret;
	}

	/**
	 * Keys are put in the order add, modify, delete, and a new ListSerDer and item serializer are
	 * built for each list on every call.
	 */
	public void serializeTo(VTodoChanges value, JSONObject ret) {
		ret.put("add",
				new GwtSerDerUtils.ListSerDer<VTodoChanges.ItemAdd>(new VTodoChangesItemAddGwtSerDer())
						.serialize(value.add));

		ret.put("modify",
				new GwtSerDerUtils.ListSerDer<VTodoChanges.ItemModify>(new VTodoChangesItemModifyGwtSerDer())
						.serialize(value.modify));

		ret.put("delete",
				new GwtSerDerUtils.ListSerDer<VTodoChanges.ItemDelete>(new VTodoChangesItemDeleteGwtSerDer())
						.serialize(value.delete));
	}

	public void serializeTo(VTodoChanges value, JSONObject ret, Set<String> propertiesToIgnore) {

		if (!propertiesToIgnore.contains("add")) {
			ret.put("add", new GwtSerDerUtils.ListSerDer<VTodoChanges.ItemAdd>(new VTodoChangesItemAddGwtSerDer())
					.serialize(value.add));
		}
		if (!propertiesToIgnore.contains("modify")) {
			ret.put("modify",
					new GwtSerDerUtils.ListSerDer<VTodoChanges.ItemModify>(new VTodoChangesItemModifyGwtSerDer())
							.serialize(value.modify));
		}
		if (!propertiesToIgnore.contains("delete")) {
			ret.put("delete",
					new GwtSerDerUtils.ListSerDer<VTodoChanges.ItemDelete>(new VTodoChangesItemDeleteGwtSerDer())
							.serialize(value.delete));
		}
	}

	/**
	 * Returns a fresh empty set each time, so using it as the skip set in the three-argument
	 * overloads processes every key.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}

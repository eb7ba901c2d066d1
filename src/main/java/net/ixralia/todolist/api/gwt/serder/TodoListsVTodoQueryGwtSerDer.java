package net.ixralia.todolist.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.todolist.api.TodoListsVTodoQuery;

public class TodoListsVTodoQueryGwtSerDer implements GwtSerDer<TodoListsVTodoQuery> {

	public TodoListsVTodoQueryGwtSerDer() {
	}

	public TodoListsVTodoQuery deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		// isObject() yields null for any JSON value that is not an object, such as an array or a
		// string, so those inputs give null rather than an empty query.
		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}

		TodoListsVTodoQuery ret = new TodoListsVTodoQuery();
		deserializeTo(ret, obj);
		return ret;
	}

	/**
	 * Assigns all three fields of ret on every call, taking whatever the nested deserializers
	 * return even when a key is absent from obj.
	 */
	public void deserializeTo(TodoListsVTodoQuery ret, JSONObject obj) {
		JSONValue owner_ = obj.get("owner");

		ret.owner = GwtSerDerUtils.STRING.deserialize(owner_);

		JSONValue containers_ = obj.get("containers");

		{
			GwtSerDerUtils.ListSerDer<String> derLIST_containers_ = new GwtSerDerUtils.ListSerDer<String>(
					GwtSerDerUtils.STRING);
			ret.containers = derLIST_containers_.deserialize(containers_);
		}

		JSONValue vtodoQuery_ = obj.get("vtodoQuery");

		{
			ret.vtodoQuery = new VTodoQueryGwtSerDer().deserialize(vtodoQuery_);
		}
	}

	/**
	 * A field whose key is in propertiesToIgnore keeps its earlier value on ret; with
	 * {"containers"}, owner and vtodoQuery are read while ret.containers is left as it was.
	 */
	public void deserializeTo(TodoListsVTodoQuery ret, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("owner")) {
			JSONValue owner_ = obj.get("owner");

			ret.owner = GwtSerDerUtils.STRING.deserialize(owner_);
		}

		if (!propertiesToIgnore.contains("containers")) {
			JSONValue containers_ = obj.get("containers");

			{
				GwtSerDerUtils.ListSerDer<String> derLIST_containers_ = new GwtSerDerUtils.ListSerDer<String>(
						GwtSerDerUtils.STRING);
				ret.containers = derLIST_containers_.deserialize(containers_);
			}
		}

		if (!propertiesToIgnore.contains("vtodoQuery")) {
			JSONValue vtodoQuery_ = obj.get("vtodoQuery");

			{
				ret.vtodoQuery = new VTodoQueryGwtSerDer().deserialize(vtodoQuery_);
			}
		}
	}

	public JSONValue serialize(TodoListsVTodoQuery value) {
		if (value == null) {
			return null;
		}
		JSONObject ret = new JSONObject();
		serializeTo(value, ret);
		return ret;
	}

	public void serializeTo(TodoListsVTodoQuery value, JSONObject ret) {
		ret.put("owner", GwtSerDerUtils.STRING.serialize(value.owner));

		ret.put("containers",
				new GwtSerDerUtils.ListSerDer<String>(GwtSerDerUtils.STRING).serialize(value.containers));

		ret.put("vtodoQuery", new VTodoQueryGwtSerDer().serialize(value.vtodoQuery));
	}

	public void serializeTo(TodoListsVTodoQuery value, JSONObject ret, Set<String> propertiesToIgnore) {

		if (!propertiesToIgnore.contains("owner")) {
			ret.put("owner", GwtSerDerUtils.STRING.serialize(value.owner));
		}
		if (!propertiesToIgnore.contains("containers")) {
			ret.put("containers",
					new GwtSerDerUtils.ListSerDer<String>(GwtSerDerUtils.STRING).serialize(value.containers));
		}
		if (!propertiesToIgnore.contains("vtodoQuery")) {
			ret.put("vtodoQuery", new VTodoQueryGwtSerDer().serialize(value.vtodoQuery));
		}
	}

	/**
	 * Returns a new empty set on each call, so passing it to the three-argument overloads skips
	 * nothing.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}

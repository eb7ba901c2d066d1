package net.ixralia.todolist.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArrayString;

public class JsTodoListsVTodoQuery extends JavaScriptObject {

	protected JsTodoListsVTodoQuery() {
	}

	public final native String getOwner() /*-{
		return this.owner;
	}-*/;

	public final native void setOwner(String owner) /*-{
		this.owner = owner;
	}-*/;

	public final native JsArrayString getContainers() /*-{
		return this.containers;
	}-*/;

	public final native void setContainers(JsArrayString containers) /*-{
		this.containers = containers;
	}-*/;

	public final native JsVTodoQuery getVtodoQuery() /*-{
		return this.vtodoQuery;
	}-*/;

	public final native void setVtodoQuery(JsVTodoQuery vtodoQuery) /*-{
		this.vtodoQuery = vtodoQuery;
	}-*/;

	/**
	 * Returns an empty object, so every property reads as undefined until it is set.
	 */
	public static native JsTodoListsVTodoQuery create() /*-{
		var obj = new Object();
		return obj;
	}-*/;
}

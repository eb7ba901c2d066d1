package net.ixralia.todolist.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

import net.ixralia.core.api.date.gwt.js.JsBmDateTime;

/**
 * from and size are read as int and escapeQuery as boolean. create() leaves them undefined, so set
 * them before reading.
 */
public class JsVTodoQuery extends JavaScriptObject {

	protected JsVTodoQuery() {
	}

	public final native int getFrom() /*-{
		return this.from;
	}-*/;

	public final native void setFrom(int from) /*-{
		this.from = from;
	}-*/;

	public final native int getSize() /*-{
		return this.size;
	}-*/;

	public final native void setSize(int size) /*-{
		this.size = size;
	}-*/;

	public final native String getQuery() /*-{
		return this.query;
	}-*/;

	public final native void setQuery(String query) /*-{
		this.query = query;
	}-*/;

	public final native boolean getEscapeQuery() /*-{
		return this.escapeQuery;
	}-*/;

	public final native void setEscapeQuery(boolean escapeQuery) /*-{
		this.escapeQuery = escapeQuery;
	}-*/;

	public final native String getTodoUid() /*-{
		return this.todoUid;
	}-*/;

	public final native void setTodoUid(String todoUid) /*-{
		this.todoUid = todoUid;
	}-*/;

	/**
	 * dateMin and dateMax use the same property names as JsVTodoRange.
	 */
	public final native JsBmDateTime getDateMin() /*-{
		return this.dateMin;
	}-*/;

	public final native void setDateMin(JsBmDateTime dateMin) /*-{
		this.dateMin = dateMin;
	}-*/;

	public final native JsBmDateTime getDateMax() /*-{
		return this.dateMax;
	}-*/;

	public final native void setDateMax(JsBmDateTime dateMax) /*-{
		this.dateMax = dateMax;
	}-*/;

	public static native JsVTodoQuery create() /*-{
		var obj = new Object();
		return obj;
	}-*/;
}

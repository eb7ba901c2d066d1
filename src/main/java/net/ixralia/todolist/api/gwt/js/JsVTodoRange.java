package net.ixralia.todolist.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

import net.ixralia.core.api.date.gwt.js.JsBmDateTime;

/**
 * Holds only the date bounds, under the same names JsVTodoQuery uses.
 */
public class JsVTodoRange extends JavaScriptObject {

	protected JsVTodoRange() {
	}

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

	public static native JsVTodoRange create() /*-{
		var obj = new Object();
		return obj;
	}-*/;
}
